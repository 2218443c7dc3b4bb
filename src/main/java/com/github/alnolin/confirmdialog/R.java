package com.github.alnolin.confirmdialog;

public final class R {

	public static final class id {
		public static final int alert_container = 2131755553;
		public static final int alert_content = 2131755554;
		public static final int btn_cancel = 2131755556;
		public static final int btn_confirm = 2131755555;
	}

	public static final class anim {
		public static final int fadein = 2131034142;
		public static final int fadeout = 2131034143;
		public static final int objanim_slide_from_bottom = 2131034148;
		public static final int objanim_slide_to_bottom = 2131034149;
		public static final int slide_from_bottom = 2131034157;
		public static final int slide_to_bottom = 2131034162;
	}

	public static final class layout {
		public static final int view_confirm = 2130968760;
	}

	public static final class string {
		public static final int app_name = 2131296389;
		public static final int default_cancel = 2131296396;
		public static final int default_confirm = 2131296397;
		public static final int default_question = 2131296398;
	}

	public static final class style {
		public static final int ConfirmBtnPanel = 2131492887;
		public static final int FadeIn = 2131493162;
	}
}
