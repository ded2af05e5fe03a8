package cool.appss.sexykiss;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int bt1=0x7f020001;
        public static final int bt2=0x7f020002;
        public static final int bt3=0x7f020003;
        public static final int cow=0x7f020004;
        public static final int female=0x7f020005;
        public static final int gender=0x7f020006;
        public static final int her=0x7f020007;
        public static final int his=0x7f020008;
        public static final int ic_launcher=0x7f020009;
        public static final int male=0x7f02000a;
        public static final int wait=0x7f02000b;
    }
    public static final class id {
        public static final int ahg=0x7f070004;
        public static final int apm=0x7f070003;
        public static final int dc=0x7f070002;
        public static final int im=0x7f070001;
        public static final int m=0x7f070000;
    }
    public static final class layout {
        public static final int gender=0x7f030000;
        public static final int kiss=0x7f030001;
        public static final int loading=0x7f030002;
        public static final int menu=0x7f030003;
    }
    public static final class raw {
        public static final int cowx=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050005;
        public static final int rate_dialog_cancel=0x7f050003;
        public static final int rate_dialog_message=0x7f050001;
        public static final int rate_dialog_no=0x7f050004;
        public static final int rate_dialog_ok=0x7f050002;
        public static final int rate_dialog_title=0x7f050000;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
