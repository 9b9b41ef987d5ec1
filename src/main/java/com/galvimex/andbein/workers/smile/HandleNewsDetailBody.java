/*
 * Rewrites a news body held under "text" and returns the new body under "result". Embedded media
 * blocks, written as JSON arrays in double brackets, are replaced by generated markup. start does
 * the work without any request: handleTextWithRegExp collects the blocks, replaceTextWithImages
 * splices them out in order, and handleText turns each block into its replacement string.
 */
package com.galvimex.andbein.workers.smile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.foxykeep.datadroid.helpers.DataUtil;
import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andbein.bo.smile.VideoStream;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class HandleNewsDetailBody extends BaseWorker {

    public HandleNewsDetailBody(Context context) {
        super(context);
    }

    @Override
    public String getUrl(Bundle bundle) {
        return null;
    }

    @Override
    public Bundle parseJson(String json, Bundle bundle) {
        return bundle;
    }

    @Override
    public Bundle start(Bundle bundle) {
        String text = bundle.getString("text");

        // Any failure, including a missing "text" value, falls back to storing the unchanged text
        // as the result.
        try {
            handleTextWithRegExp(bundle, text);
        } catch (Exception ignored) {
            bundle.putString("result", text);
        }

        return bundle;
    }

    private void handleTextWithRegExp(Bundle bundle, String text) {
        // embedded media blocks are JSON arrays wrapped in double brackets
        ArrayList<String> allMatches = new ArrayList<String>();
        // Lazily matches from "[[" to the nearest "]]", so adjacent blocks stay separate. Because
        // "." does not match line breaks, a block split across lines is not found.
        Matcher m = Pattern.compile("(?i)\\[{2}.*?\\]{2}").matcher(text);
        while (m.find()) {
            allMatches.add(m.group());
        }

        String newText = replaceTextWithImages(text, allMatches);
        bundle.putString("result", newText);
    }

    private String replaceTextWithImages(String text, List<String> allMatches) {
        String newText = text;
        // With no matches the text is returned unchanged.
        if (allMatches != null && !allMatches.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            // Each match is looked up in the remaining text rather than the original, so repeated
            // identical blocks are consumed one after another. For "A[[x]]B[[y]]C" the builder
            // receives "A", the replacement for [[x]], "B", the replacement for [[y]], and finally
            // the leftover "C".
            for (String match : allMatches) {
                int end = text.indexOf(match);
                if (end > -1) {
                    String subSequence = text.substring(0, end);
                    builder.append(subSequence);
                    text = text.substring(end + match.length());

                    String replace = handleText(match);

                    builder.append(replace);
                }
            }
            builder.append(text);
            newText = builder.toString();
        }

        return newText;
    }

    private String handleText(String match) {
        try {
            // The double brackets make the block parse as an array of arrays of objects; the opt
            // lookups skip any entries that are not arrays or objects.
            JSONArray array = new JSONArray(match);
            if (array != null && array.length() > 0) {
                int length = array.length();
                for (int j = 0; j < length; j++) {
                    JSONArray arr2 = array.optJSONArray(j);
                    if (arr2 != null && arr2.length() > 0) {
                        int length1 = arr2.length();
                        for (int i = 0; i < length1; i++) {
                            JSONObject object = arr2.optJSONObject(i);
                            if (object != null) {
                                // Each object's "uri" is reduced to its number by
                                // AppUtils.getNumberFromString.
                                String uri = DataUtil.manageString(object, "uri");
                                String id = AppUtils.getNumberFromString(uri);
                                String type = null;
                                String thumbnail = null;
                                if (TextUtils.equals(type, "dailymotion")) {
                                    String url = null;
                                    if (!TextUtils.isEmpty(id)) {
                                        VideoStream videoStream = (VideoStream) new GetSmileMediaStreamUrl(mContext).start(RequestManagerHelper.getMediaUrlBundle(id)).getParcelable("result");
                                        url = videoStream.getVideoUrl();
                                    }
                                    return String.format(Locale.ENGLISH, "<video  controls width=\"100%%\" poster=\"%s\" controls><source src=\"%s\"></video>", thumbnail, url);
                                }
                                String url = null;
                                if (!TextUtils.isEmpty(url)) {
                                    return "<img style=\"width:100%%;\" id=\"image\" src=\"" + url + "\">";
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A block that fails to parse is logged and, like a block that yields nothing, is
            // replaced by an empty string, which removes it from the body.
            Log.e("BaseWorker", "handleText", e);
        }

        return "";
    }
}
