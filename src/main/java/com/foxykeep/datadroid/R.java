package com.foxykeep.datadroid;

public final class R {
	public static final class bool {
		public static final int datadroid_enable_logs = 0x7f0b0008;
	}
	public static final class id {
		public static final int loader_progress = 0x7f0f01f6;
		public static final int loader_text = 0x7f0f01f7;
		public static final int viewSwitcher = 0x7f0f0127;
	}
	public static final class integer {
		public static final int datadroid_connect_timeout = 0x7f0c0012;
		public static final int datadroid_read_timeout = 0x7f0c0013;
	}
	public static final class layout {
		public static final int layout_loader = 0x7f0300fd;
		public static final int view_switcher = 0x7f03014c;
	}
	public static final class string {
		public static final int ok = 0x7f08069c;
		public static final int progress_loading = 0x7f08069d;
		public static final int progress_no_results = 0x7f080405;
		public static final int timeagohelper_day = 0x7f0805da;
		public static final int timeagohelper_days = 0x7f0805db;
		public static final int timeagohelper_hour = 0x7f0805dc;
		public static final int timeagohelper_hours = 0x7f0805dd;
		public static final int timeagohelper_minute = 0x7f0805de;
		public static final int timeagohelper_minutes = 0x7f0805df;
		public static final int timeagohelper_month = 0x7f0805e0;
		public static final int timeagohelper_months = 0x7f0805e1;
		public static final int timeagohelper_prefix_order = 0x7f0805e2;
		public static final int timeagohelper_seconds = 0x7f0805e3;
		public static final int timeagohelper_suffixAgo = 0x7f0805e4;
		public static final int timeagohelper_year = 0x7f0805e5;
		public static final int timeagohelper_years = 0x7f0805e6;
		public static final int user_agent_app_name = 0x7f0807b1;
	}
}
