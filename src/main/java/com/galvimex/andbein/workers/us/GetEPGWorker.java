/*
 * Reuses the inherited fr EPG worker unchanged, except that requests go to the fixed US EPG XML
 * feed URL.
 */
package com.galvimex.andbein.workers.us;

import android.content.Context;
import android.os.Bundle;

public class GetEPGWorker extends com.galvimex.andbein.workers.fr.GetEPGWorker {

    public static final String URL = "http://www.sportstv.example/dynamicxml/sport/usepg/epg.xml";

    public GetEPGWorker(Context context) {
        super(context);
    }

    @Override
    public String getUrl(Bundle bundle){
        return URL;
    }
}
