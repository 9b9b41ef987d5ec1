package com.galvimex.signing;

public final class R {

    public static final class bool {

        public static final int datadroid_enable_logs = 2131427336;
    }

    public static final class id {

        public static final int loader_progress = 2131689974;

        public static final int loader_text = 2131689975;

        public static final int viewSwitcher = 2131689767;
    }

    public static final class integer {

        public static final int datadroid_connect_timeout = 2131492882;

        public static final int datadroid_read_timeout = 2131492883;
    }

    public static final class layout {

        public static final int layout_loader = 2130903293;

        public static final int view_switcher = 2130903372;
    }

    public static final class string {

        public static final int nsapi_client_id = 2131232663;

        public static final int nsapi_secret = 2131232664;

        public static final int ok = 2131232412;

        public static final int progress_loading = 2131232413;

        public static final int progress_no_results = 2131231749;

        public static final int timeagohelper_day = 2131232218;

        public static final int timeagohelper_days = 2131232219;

        public static final int timeagohelper_hour = 2131232220;

        public static final int timeagohelper_hours = 2131232221;

        public static final int timeagohelper_minute = 2131232222;

        public static final int timeagohelper_minutes = 2131232223;

        public static final int timeagohelper_month = 2131232224;

        public static final int timeagohelper_months = 2131232225;

        public static final int timeagohelper_prefix_order = 2131232226;

        public static final int timeagohelper_seconds = 2131232227;

        public static final int timeagohelper_suffixAgo = 2131232228;

        public static final int timeagohelper_year = 2131232229;

        public static final int timeagohelper_years = 2131232230;

        public static final int user_agent_app_name = 2131232689;
    }
}
