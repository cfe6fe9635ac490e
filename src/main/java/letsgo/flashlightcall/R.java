package letsgo.flashlightcall;

public final class R {
    public static final class array {
        public static final int items=0x7f050000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int call=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int icon_notification_cards_clubs=0x7f020002;
        public static final int reject=0x7f020003;
        public static final int screen4=0x7f020004;
        public static final int setting1=0x7f020005;
        public static final int settings3=0x7f020006;
        public static final int sms=0x7f020007;
        public static final int unknown=0x7f020008;
        public static final int unknown2=0x7f020009;
    }
    public static final class id {
        public static final int answer=0x7f070007;
        public static final int exit=0x7f070003;
        public static final int image=0x7f070002;
        public static final int incomingnum=0x7f070005;
        public static final int linearLayout1=0x7f070004;
        public static final int linearLayout2=0x7f070006;
        public static final int reject=0x7f070009;
        public static final int sendsms=0x7f070008;
        public static final int settings=0x7f070000;
        public static final int status=0x7f070001;
    }
    public static final class layout {

        /**  Main activity 
         */
        public static final int activity_main=0x7f030000;

        /**  PhoneCall 
         */
        public static final int phonecall=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
    public static final class style {

        /**  Base application theme.
         */
        public static final int AppBaseTheme=0x7f060000;

        /**  Application theme. 
         */
        public static final int AppTheme=0x7f060001;
    }
}
