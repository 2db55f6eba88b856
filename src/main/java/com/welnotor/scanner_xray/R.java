package com.welnotor.scanner_xray;

public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f050000;
        public static final int ga_reportUncaughtExceptions=0x7f050001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int blue_button=0x7f020000;
        public static final int button_state_pressed=0x7f020001;
        public static final int footxray=0x7f020002;
        public static final int footxray_sm=0x7f020003;
        public static final int front1=0x7f020004;
        public static final int front2=0x7f020005;
        public static final int grey_bg=0x7f020006;
        public static final int grey_bg_exsm=0x7f020007;
        public static final int grey_bg_normal=0x7f020008;
        public static final int grey_bg_sm=0x7f020009;
        public static final int grey_bg_small=0x7f02000a;
        public static final int handxray=0x7f02000b;
        public static final int handxray_sm=0x7f02000c;
        public static final int ic_launcher=0x7f02000d;
        public static final int ic_scannerxray180=0x7f02000e;
        public static final int lside1=0x7f02000f;
        public static final int lside2=0x7f020010;
        public static final int rate_app=0x7f020011;
        public static final int rect_button_yellow=0x7f020012;
        public static final int rside1=0x7f020013;
        public static final int rside2=0x7f020014;
        public static final int scan_btn=0x7f020015;
        public static final int scan_btn_pressed=0x7f020016;
        public static final int scan_button=0x7f020017;
        public static final int scan_sensor=0x7f020018;
        public static final int scannerxraytitle=0x7f020019;
        public static final int select_button=0x7f02001a;
        public static final int select_skull_front_view=0x7f02001b;
        public static final int skullxray=0x7f02001c;
        public static final int skullxray_sm=0x7f02001d;
        public static final int x_ray_180=0x7f02001e;
        public static final int x_ray_skull_side_view_left=0x7f02001f;
        public static final int x_ray_skull_side_view_right=0x7f020020;
        public static final int x_ray_title_heading=0x7f020021;
    }
    public static final class id {
        public static final int about_btn=0x7f090015;
        public static final int adViewAbout=0x7f090000;
        public static final int adViewCam=0x7f090003;
        public static final int adViewMain=0x7f090016;
        public static final int adViewPre=0x7f09000b;
        public static final int adViewSelect=0x7f090010;
        public static final int adViewTips=0x7f090012;
        public static final int camScanButton=0x7f090005;
        public static final int doneBtn=0x7f090006;
        public static final int drawsurface=0x7f090002;
        public static final int front_scan=0x7f090017;
        public static final int headingPre=0x7f090007;
        public static final int left_scan=0x7f090018;
        public static final int moreTipsBtn=0x7f09000a;
        public static final int myText=0x7f090004;
        public static final int pager=0x7f090011;
        public static final int preTxt1=0x7f090009;
        public static final int previewCam=0x7f090001;
        public static final int right_scan=0x7f090019;
        public static final int scan_btn=0x7f090014;
        public static final int selectHeading=0x7f09000c;
        public static final int tableLayoutSelect=0x7f09000d;
        public static final int tableRow1=0x7f09000e;
        public static final int tableRow2=0x7f09000f;
        public static final int typeImg=0x7f090008;
        public static final int xraybg=0x7f090013;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_camera_scan=0x7f030001;
        public static final int activity_pre_scan=0x7f030002;
        public static final int activity_select_xray=0x7f030003;
        public static final int activity_tips=0x7f030004;
        public static final int activity_xray=0x7f030005;
        public static final int fragment_frontscan=0x7f030006;
        public static final int fragment_lsidescan=0x7f030007;
        public static final int fragment_rsidescan=0x7f030008;
    }
    public static final class menu {
        public static final int abc=0x7f080000;
        public static final int about=0x7f080001;
        public static final int camera_scan=0x7f080002;
        public static final int pre_scan=0x7f080003;
        public static final int select_xray=0x7f080004;
        public static final int tips=0x7f080005;
    }
    public static final class string {
        public static final int about_dev=0x7f04001d;
        public static final int action_settings=0x7f040002;
        public static final int app_name=0x7f040001;
        public static final int dialog_done=0x7f04001c;
        public static final int dialog_message=0x7f040019;
        public static final int dialog_title=0x7f04001a;
        public static final int dialog_yes=0x7f04001b;
        public static final int done_txt=0x7f040018;
        public static final int frag_title1=0x7f040023;
        public static final int frag_title2=0x7f040024;
        public static final int frag_title3=0x7f040025;
        public static final int frontScan_tip=0x7f040022;
        public static final int ga_trackingId=0x7f040000;
        public static final int hello_blank_fragment=0x7f040027;
        public static final int hello_world=0x7f040003;
        public static final int leftScan_tip=0x7f040020;
        public static final int prepare_to_scan=0x7f040011;
        public static final int pretip_front_scan=0x7f040013;
        public static final int pretip_left_scan=0x7f040015;
        public static final int pretip_right_scan=0x7f040014;
        public static final int quick_tip=0x7f04000f;
        public static final int rate_app=0x7f04001e;
        public static final int rate_app_now=0x7f04001f;
        public static final int read_more_tips=0x7f040010;
        public static final int rightScan_tip=0x7f040021;
        public static final int scanning_anim=0x7f040017;
        public static final int select_front=0x7f04000c;
        public static final int select_heading=0x7f04000a;
        public static final int select_left=0x7f04000e;
        public static final int select_right=0x7f04000d;
        public static final int select_tabs=0x7f040026;
        public static final int select_type=0x7f04000b;
        public static final int title_about_button=0x7f040007;
        public static final int title_activity_about=0x7f040008;
        public static final int title_activity_camera_scan=0x7f040016;
        public static final int title_activity_pre_scan=0x7f040012;
        public static final int title_activity_select_xray=0x7f040004;
        public static final int title_activity_tips=0x7f040009;
        public static final int title_howto_button=0x7f040006;
        public static final int title_take_xray_button=0x7f040005;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
