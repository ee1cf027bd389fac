package com.dornelor.games.refranera;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int abuela_icon=0x7f020000;
        public static final int bkg=0x7f020001;
        public static final int initial=0x7f020002;
        public static final int menu_again=0x7f020003;
        public static final int menu_back=0x7f020004;
        public static final int menu_config=0x7f020005;
        public static final int menu_home=0x7f020006;
        public static final int menu_info=0x7f020007;
        public static final int menu_language=0x7f020008;
        public static final int menu_search=0x7f020009;
        public static final int menu_sound=0x7f02000a;
        public static final int menu_sound_stopped=0x7f02000b;
        public static final int search=0x7f02000c;
        public static final int share=0x7f02000d;
        public static final int state_advice1=0x7f02000e;
        public static final int state_advice1_night=0x7f02000f;
        public static final int state_advice2=0x7f020010;
        public static final int state_advice2_night=0x7f020011;
        public static final int state_standby=0x7f020012;
        public static final int state_standby_night=0x7f020013;
        public static final int state_thinking=0x7f020014;
        public static final int state_thinking_night=0x7f020015;
    }
    public static final class id {
        public static final int adviewRefranera=0x7f08000c;
        public static final int adviewSearch=0x7f08000f;
        public static final int button=0x7f08000a;
        public static final int buttonShare=0x7f080009;
        public static final int buttonStartRefranera=0x7f080001;
        public static final int config=0x7f08000b;
        public static final int configHall=0x7f080002;
        public static final int configSearch=0x7f08000e;
        public static final int definition=0x7f08000d;
        public static final int english=0x7f080015;
        public static final int image=0x7f080004;
        public static final int imageHall=0x7f080000;
        public static final int layout_root=0x7f080003;
        public static final int menu_again=0x7f080018;
        public static final int menu_back=0x7f080017;
        public static final int menu_home=0x7f080014;
        public static final int menu_info=0x7f080013;
        public static final int menu_language=0x7f080012;
        public static final int menu_search=0x7f080010;
        public static final int menu_sound=0x7f080011;
        public static final int spanish=0x7f080016;
        public static final int text=0x7f080008;
        public static final int text_acuteyu=0x7f080006;
        public static final int text_info=0x7f080005;
        public static final int text_version=0x7f080007;
    }
    public static final class layout {
        public static final int hall=0x7f030000;
        public static final int infodialog=0x7f030001;
        public static final int refrandialog=0x7f030002;
        public static final int refranera=0x7f030003;
        public static final int row=0x7f030004;
        public static final int search=0x7f030005;
    }
    public static final class menu {
        public static final int menu=0x7f070000;
        public static final int menu_language=0x7f070001;
        public static final int menu_refranera=0x7f070002;
        public static final int menu_search=0x7f070003;
    }
    public static final class raw {
        public static final int soundbkg=0x7f050000;
        public static final int thinking1=0x7f050001;
        public static final int thinking2=0x7f050002;
    }
    public static final class string {
        public static final int Acuteyu=0x7f060006;
        public static final int app_name=0x7f060001;
        public static final int descripcion=0x7f060002;
        public static final int english=0x7f060003;
        public static final int hello=0x7f060000;
        public static final int no_results=0x7f060008;
        public static final int search=0x7f060007;
        public static final int spanish=0x7f060004;
        public static final int version=0x7f060005;
    }
    public static final class xml {
        public static final int searchable=0x7f040000;
    }
}
