package com.example.floatdemo;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int gif = 0x7f01018a;
        public static final int gifViewStyle = 0x7f010124;
        public static final int paused = 0x7f01018b;
    }

    public static final class color {
        private color() {}

        public static final int bg = 0x7f0d000e;
    }

    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = 0x7f0a0015;
        public static final int activity_vertical_margin = 0x7f0a0050;
        public static final int x_limit = 0x7f0a00c0;
        public static final int y_limit = 0x7f0a00c1;
    }

    public static final class drawable {
        private drawable() {}

        public static final int analog_reporting = 0x7f020053;
        public static final int artexamination = 0x7f02005a;
        public static final int customdialog_bg = 0x7f020066;
        public static final int float_bg = 0x7f02006d;
        public static final int float_dark = 0x7f02006e;
        public static final int float_dark_left = 0x7f02006f;
        public static final int float_dark_right = 0x7f020070;
        public static final int float_light = 0x7f020071;
        public static final int float_no_transparent = 0x7f020072;
        public static final int float_popup_background_bottom = 0x7f020073;
        public static final int float_popup_background_left = 0x7f020074;
        public static final int float_popup_background_top = 0x7f020075;
        public static final int floatview = 0x7f020076;
        public static final int floatview1 = 0x7f020077;
        public static final int floatview_anim = 0x7f020078;
        public static final int floatview_bi = 0x7f020079;
        public static final int floatview_bi1 = 0x7f02007a;
        public static final int floatview_leftandright = 0x7f02007b;
        public static final int floatview_zhang = 0x7f02007c;
        public static final int floatview_zhang1 = 0x7f02007d;
        public static final int search_results = 0x7f0200ad;
        public static final int time_axis = 0x7f020101;
        public static final int xuanfu = 0x7f020115;
    }

    public static final class id {
        private id() {}

        public static final int Time_axis = 0x7f0e00d4;
        public static final int btn_cancel = 0x7f0e00cf;
        public static final int btn_ok = 0x7f0e00d1;
        public static final int popubiglayout = 0x7f0e00d2;
        public static final int text_view = 0x7f0e00d7;
        public static final int title_name = 0x7f0e00cb;
        public static final int top_layout = 0x7f0e00d3;
        public static final int top_text = 0x7f0e00d6;
        public static final int top_view = 0x7f0e00d5;
    }

    public static final class layout {
        private layout() {}

        public static final int customdialog_layout = 0x7f040023;
        public static final int customdialog_layoutfloat = 0x7f040024;
    }

    public static final class string {
        private string() {}

        public static final int action_settings = 0x7f0800fc;
        public static final int app_name = 0x7f0800fd;
        public static final int hello_world = 0x7f0800ff;
    }

    public static final class style {
        private style() {}

        public static final int AppBaseTheme = 0x7f0b000b;
        public static final int AppTheme = 0x7f0b0090;
        public static final int Widget_GifView = 0x7f0b01a6;
        public static final int popupWindowAnimation = 0x7f0b01ab;
        public static final int popupWindowRightAnimation = 0x7f0b01ac;
        public static final int popupWindowRightAnimation2 = 0x7f0b01ad;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] CustomTheme = { 0x7f010124 };
        public static final int CustomTheme_gifViewStyle = 0;
        public static final int[] GifView = { 0x7f01018a, 0x7f01018b };
        public static final int GifView_gif = 0;
        public static final int GifView_paused = 1;
    }

    public static final class anim {
        private anim() {}

        public static final int enter_anim = 0x7f05000f;
        public static final int exit_anim = 0x7f050010;
        public static final int popup_enter_left = 0x7f050019;
        public static final int popup_enter_right = 0x7f05001a;
        public static final int popup_exit_left = 0x7f05001b;
        public static final int popup_exit_right = 0x7f05001c;
    }
}
