package com.android.xstone;

public final class R {
    private R(){}
    public static final class anim{
        public static final int cyyxiong_anim_0=2130771987;
        public static final int cyyxiong_anim_1=2130771988;
        public static final int cyyxiong_anim_10=2130771989;
        public static final int cyyxiong_anim_11=2130771990;
        public static final int cyyxiong_anim_2=2130771991;
        public static final int cyyxiong_anim_3=2130771992;
        public static final int cyyxiong_anim_4=2130771993;
        public static final int cyyxiong_anim_5=2130771994;
        public static final int cyyxiong_anim_6=2130771995;
        public static final int cyyxiong_anim_7=2130771996;
        public static final int cyyxiong_anim_8=2130771997;
        public static final int cyyxiong_anim_9=2130771998;

        private anim(){}
    }
    public static final class dimen{

        private dimen(){}
        public static final int cyyxiong_0=0x7f060075;
        public static final int cyyxiong_1=0x7f060076;
        public static final int cyyxiong_10=0x7f060077;
        public static final int cyyxiong_11=0x7f060078;
        public static final int cyyxiong_12=0x7f060079;
        public static final int cyyxiong_13=0x7f06007a;
        public static final int cyyxiong_2=0x7f06007b;
        public static final int cyyxiong_3=0x7f06007c;
        public static final int cyyxiong_4=0x7f06007d;
        public static final int cyyxiong_5=0x7f06007e;
        public static final int cyyxiong_6=0x7f06007f;
        public static final int cyyxiong_7=0x7f060080;
        public static final int cyyxiong_8=0x7f060081;
        public static final int cyyxiong_9=0x7f060082;

    }
    public static final class drawable{

        private drawable(){}

        public static final int cyyxiong_dialog_0=0x7f070128;
        public static final int cyyxiong_dialog_1=0x7f070129;
        public static final int cyyxiong_dialog_10=0x7f07012a;
        public static final int cyyxiong_dialog_11=0x7f07012b;
        public static final int cyyxiong_dialog_12=0x7f07012c;
        public static final int cyyxiong_dialog_13=0x7f07012d;
        public static final int cyyxiong_dialog_14=0x7f07012e;
        public static final int cyyxiong_dialog_15=0x7f07012f;
        public static final int cyyxiong_dialog_16=0x7f070130;
        public static final int cyyxiong_dialog_17=0x7f070131;
        public static final int cyyxiong_dialog_18=0x7f070132;
        public static final int cyyxiong_dialog_19=0x7f070133;
        public static final int cyyxiong_dialog_2=0x7f070134;
        public static final int cyyxiong_dialog_20=0x7f070135;
        public static final int cyyxiong_dialog_21=0x7f070136;
        public static final int cyyxiong_dialog_22=0x7f070137;
        public static final int cyyxiong_dialog_23=0x7f070138;
        public static final int cyyxiong_dialog_24=0x7f070139;
        public static final int cyyxiong_dialog_25=0x7f07013a;
        public static final int cyyxiong_dialog_26=0x7f07013b;
        public static final int cyyxiong_dialog_27=0x7f07013c;
        public static final int cyyxiong_dialog_28=0x7f07013d;
        public static final int cyyxiong_dialog_29=0x7f07013e;
        public static final int cyyxiong_dialog_3=0x7f07013f;
        public static final int cyyxiong_dialog_30=0x7f070140;
        public static final int cyyxiong_dialog_31=0x7f070141;
        public static final int cyyxiong_dialog_32=0x7f070142;
        public static final int cyyxiong_dialog_33=0x7f070143;
        public static final int cyyxiong_dialog_34=0x7f070144;
        public static final int cyyxiong_dialog_35=0x7f070145;
        public static final int cyyxiong_dialog_36=0x7f070146;
        public static final int cyyxiong_dialog_37=0x7f070147;
        public static final int cyyxiong_dialog_38=0x7f070148;
        public static final int cyyxiong_dialog_39=0x7f070149;
        public static final int cyyxiong_dialog_4=0x7f07014a;
        public static final int cyyxiong_dialog_40=0x7f07014b;
        public static final int cyyxiong_dialog_41=0x7f07014c;
        public static final int cyyxiong_dialog_42=0x7f07014d;
        public static final int cyyxiong_dialog_43=0x7f07014e;
        public static final int cyyxiong_dialog_44=0x7f07014f;
        public static final int cyyxiong_dialog_45=0x7f070150;
        public static final int cyyxiong_dialog_46=0x7f070151;
        public static final int cyyxiong_dialog_47=0x7f070152;
        public static final int cyyxiong_dialog_48=0x7f070153;
        public static final int cyyxiong_dialog_49=0x7f070154;
        public static final int cyyxiong_dialog_5=0x7f070155;
        public static final int cyyxiong_dialog_50=0x7f070156;
        public static final int cyyxiong_dialog_51=0x7f070157;
        public static final int cyyxiong_dialog_52=0x7f070158;
        public static final int cyyxiong_dialog_53=0x7f070159;
        public static final int cyyxiong_dialog_54=0x7f07015a;
        public static final int cyyxiong_dialog_55=0x7f07015b;
        public static final int cyyxiong_dialog_56=0x7f07015c;
        public static final int cyyxiong_dialog_57=0x7f07015d;
        public static final int cyyxiong_dialog_58=0x7f07015e;
        public static final int cyyxiong_dialog_59=0x7f07015f;
        public static final int cyyxiong_dialog_6=0x7f070160;
        public static final int cyyxiong_dialog_60=0x7f070161;
        public static final int cyyxiong_dialog_61=0x7f070162;
        public static final int cyyxiong_dialog_62=0x7f070163;
        public static final int cyyxiong_dialog_63=0x7f070164;
        public static final int cyyxiong_dialog_64=0x7f070165;
        public static final int cyyxiong_dialog_65=0x7f070166;
        public static final int cyyxiong_dialog_66=0x7f070167;
        public static final int cyyxiong_dialog_67=0x7f070168;
        public static final int cyyxiong_dialog_68=0x7f070169;
        public static final int cyyxiong_dialog_69=0x7f07016a;
        public static final int cyyxiong_dialog_7=0x7f07016b;
        public static final int cyyxiong_dialog_70=0x7f07016c;
        public static final int cyyxiong_dialog_71=0x7f07016d;
        public static final int cyyxiong_dialog_72=0x7f07016e;
        public static final int cyyxiong_dialog_8=0x7f07016f;
        public static final int cyyxiong_dialog_9=0x7f070170;
    }
    public static final class layout{

        private layout(){}
        public static final int subactivity_cyyxiong_layout_0=0x7f0b0174;
        public static final int subactivity_cyyxiong_layout_1=0x7f0b0175;
        public static final int subactivity_cyyxiong_layout_10=0x7f0b0176;
        public static final int subactivity_cyyxiong_layout_11=0x7f0b0177;
        public static final int subactivity_cyyxiong_layout_12=0x7f0b0178;
        public static final int subactivity_cyyxiong_layout_13=0x7f0b0179;
        public static final int subactivity_cyyxiong_layout_14=0x7f0b017a;
        public static final int subactivity_cyyxiong_layout_15=0x7f0b017b;
        public static final int subactivity_cyyxiong_layout_16=0x7f0b017c;
        public static final int subactivity_cyyxiong_layout_17=0x7f0b017d;
        public static final int subactivity_cyyxiong_layout_18=0x7f0b017e;
        public static final int subactivity_cyyxiong_layout_19=0x7f0b017f;
        public static final int subactivity_cyyxiong_layout_2=0x7f0b0180;
        public static final int subactivity_cyyxiong_layout_20=0x7f0b0181;
        public static final int subactivity_cyyxiong_layout_21=0x7f0b0182;
        public static final int subactivity_cyyxiong_layout_22=0x7f0b0183;
        public static final int subactivity_cyyxiong_layout_23=0x7f0b0184;
        public static final int subactivity_cyyxiong_layout_24=0x7f0b0185;
        public static final int subactivity_cyyxiong_layout_25=0x7f0b0186;
        public static final int subactivity_cyyxiong_layout_26=0x7f0b0187;
        public static final int subactivity_cyyxiong_layout_27=0x7f0b0188;
        public static final int subactivity_cyyxiong_layout_28=0x7f0b0189;
        public static final int subactivity_cyyxiong_layout_29=0x7f0b018a;
        public static final int subactivity_cyyxiong_layout_3=0x7f0b018b;
        public static final int subactivity_cyyxiong_layout_30=0x7f0b018c;
        public static final int subactivity_cyyxiong_layout_31=0x7f0b018d;
        public static final int subactivity_cyyxiong_layout_32=0x7f0b018e;
        public static final int subactivity_cyyxiong_layout_33=0x7f0b018f;
        public static final int subactivity_cyyxiong_layout_34=0x7f0b0190;
        public static final int subactivity_cyyxiong_layout_35=0x7f0b0191;
        public static final int subactivity_cyyxiong_layout_36=0x7f0b0192;
        public static final int subactivity_cyyxiong_layout_37=0x7f0b0193;
        public static final int subactivity_cyyxiong_layout_38=0x7f0b0194;
        public static final int subactivity_cyyxiong_layout_39=0x7f0b0195;
        public static final int subactivity_cyyxiong_layout_4=0x7f0b0196;
        public static final int subactivity_cyyxiong_layout_40=0x7f0b0197;
        public static final int subactivity_cyyxiong_layout_41=0x7f0b0198;
        public static final int subactivity_cyyxiong_layout_42=0x7f0b0199;
        public static final int subactivity_cyyxiong_layout_43=0x7f0b019a;
        public static final int subactivity_cyyxiong_layout_44=0x7f0b019b;
        public static final int subactivity_cyyxiong_layout_45=0x7f0b019c;
        public static final int subactivity_cyyxiong_layout_46=0x7f0b019d;
        public static final int subactivity_cyyxiong_layout_47=0x7f0b019e;
        public static final int subactivity_cyyxiong_layout_48=0x7f0b019f;
        public static final int subactivity_cyyxiong_layout_49=0x7f0b01a0;
        public static final int subactivity_cyyxiong_layout_5=0x7f0b01a1;
        public static final int subactivity_cyyxiong_layout_50=0x7f0b01a2;
        public static final int subactivity_cyyxiong_layout_51=0x7f0b01a3;
        public static final int subactivity_cyyxiong_layout_6=0x7f0b01a4;
        public static final int subactivity_cyyxiong_layout_7=0x7f0b01a5;
        public static final int subactivity_cyyxiong_layout_8=0x7f0b01a6;
        public static final int subactivity_cyyxiong_layout_9=0x7f0b01a7;

    }
    public static final class mipmap{

        private mipmap(){}
        public static final int ic_cyyxiong_qrcode0 = 0x7f0c00e5;
        public static final int ic_cyyxiong_qrcode1 = 0x7f0c00e6;
        public static final int ic_cyyxiong_qrcode10 = 0x7f0c00e7;
        public static final int ic_cyyxiong_qrcode11 = 0x7f0c00e8;
        public static final int ic_cyyxiong_qrcode12 = 0x7f0c00e9;
        public static final int ic_cyyxiong_qrcode13 = 0x7f0c00ea;
        public static final int ic_cyyxiong_qrcode14 = 0x7f0c00eb;
        public static final int ic_cyyxiong_qrcode15 = 0x7f0c00ec;
        public static final int ic_cyyxiong_qrcode16 = 0x7f0c00ed;
        public static final int ic_cyyxiong_qrcode17 = 0x7f0c00ee;
        public static final int ic_cyyxiong_qrcode18 = 0x7f0c00ef;
        public static final int ic_cyyxiong_qrcode19 = 0x7f0c00f0;
        public static final int ic_cyyxiong_qrcode2 = 0x7f0c00f1;
        public static final int ic_cyyxiong_qrcode20 = 0x7f0c00f2;
        public static final int ic_cyyxiong_qrcode21 = 0x7f0c00f3;
        public static final int ic_cyyxiong_qrcode22 = 0x7f0c00f4;
        public static final int ic_cyyxiong_qrcode23 = 0x7f0c00f5;
        public static final int ic_cyyxiong_qrcode24 = 0x7f0c00f6;
        public static final int ic_cyyxiong_qrcode25 = 0x7f0c00f7;
        public static final int ic_cyyxiong_qrcode26 = 0x7f0c00f8;
        public static final int ic_cyyxiong_qrcode27 = 0x7f0c00f9;
        public static final int ic_cyyxiong_qrcode28 = 0x7f0c00fa;
        public static final int ic_cyyxiong_qrcode29 = 0x7f0c00fb;
        public static final int ic_cyyxiong_qrcode3 = 0x7f0c00fc;
        public static final int ic_cyyxiong_qrcode30 = 0x7f0c00fd;
        public static final int ic_cyyxiong_qrcode31 = 0x7f0c00fe;
        public static final int ic_cyyxiong_qrcode32 = 0x7f0c00ff;
        public static final int ic_cyyxiong_qrcode33 = 0x7f0c0100;
        public static final int ic_cyyxiong_qrcode34 = 0x7f0c0101;
        public static final int ic_cyyxiong_qrcode35 = 0x7f0c0102;
        public static final int ic_cyyxiong_qrcode36 = 0x7f0c0103;
        public static final int ic_cyyxiong_qrcode37 = 0x7f0c0104;
        public static final int ic_cyyxiong_qrcode38 = 0x7f0c0105;
        public static final int ic_cyyxiong_qrcode39 = 0x7f0c0106;
        public static final int ic_cyyxiong_qrcode4 = 0x7f0c0107;
        public static final int ic_cyyxiong_qrcode40 = 0x7f0c0108;
        public static final int ic_cyyxiong_qrcode41 = 0x7f0c0109;
        public static final int ic_cyyxiong_qrcode42 = 0x7f0c010a;
        public static final int ic_cyyxiong_qrcode43 = 0x7f0c010b;
        public static final int ic_cyyxiong_qrcode44 = 0x7f0c010c;
        public static final int ic_cyyxiong_qrcode45 = 0x7f0c010d;
        public static final int ic_cyyxiong_qrcode46 = 0x7f0c010e;
        public static final int ic_cyyxiong_qrcode47 = 0x7f0c010f;
        public static final int ic_cyyxiong_qrcode48 = 0x7f0c0110;
        public static final int ic_cyyxiong_qrcode49 = 0x7f0c0111;
        public static final int ic_cyyxiong_qrcode5 = 0x7f0c0112;
        public static final int ic_cyyxiong_qrcode50 = 0x7f0c0113;
        public static final int ic_cyyxiong_qrcode51 = 0x7f0c0114;
        public static final int ic_cyyxiong_qrcode52 = 0x7f0c0115;
        public static final int ic_cyyxiong_qrcode53 = 0x7f0c0116;
        public static final int ic_cyyxiong_qrcode54 = 0x7f0c0117;
        public static final int ic_cyyxiong_qrcode55 = 0x7f0c0118;
        public static final int ic_cyyxiong_qrcode56 = 0x7f0c0119;
        public static final int ic_cyyxiong_qrcode57 = 0x7f0c011a;
        public static final int ic_cyyxiong_qrcode58 = 0x7f0c011b;
        public static final int ic_cyyxiong_qrcode59 = 0x7f0c011c;
        public static final int ic_cyyxiong_qrcode6 = 0x7f0c011d;
        public static final int ic_cyyxiong_qrcode60 = 0x7f0c011e;
        public static final int ic_cyyxiong_qrcode61 = 0x7f0c011f;
        public static final int ic_cyyxiong_qrcode62 = 0x7f0c0120;
        public static final int ic_cyyxiong_qrcode63 = 0x7f0c0121;
        public static final int ic_cyyxiong_qrcode64 = 0x7f0c0122;
        public static final int ic_cyyxiong_qrcode65 = 0x7f0c0123;
        public static final int ic_cyyxiong_qrcode66 = 0x7f0c0124;
        public static final int ic_cyyxiong_qrcode67 = 0x7f0c0125;
        public static final int ic_cyyxiong_qrcode68 = 0x7f0c0126;
        public static final int ic_cyyxiong_qrcode69 = 0x7f0c0127;
        public static final int ic_cyyxiong_qrcode7 = 0x7f0c0128;
        public static final int ic_cyyxiong_qrcode70 = 0x7f0c0129;
        public static final int ic_cyyxiong_qrcode71 = 0x7f0c012a;
        public static final int ic_cyyxiong_qrcode72 = 0x7f0c012b;
        public static final int ic_cyyxiong_qrcode73 = 0x7f0c012c;
        public static final int ic_cyyxiong_qrcode74 = 0x7f0c012d;
        public static final int ic_cyyxiong_qrcode75 = 0x7f0c012e;
        public static final int ic_cyyxiong_qrcode76 = 0x7f0c012f;
        public static final int ic_cyyxiong_qrcode77 = 0x7f0c0130;
        public static final int ic_cyyxiong_qrcode78 = 0x7f0c0131;
        public static final int ic_cyyxiong_qrcode79 = 0x7f0c0132;
        public static final int ic_cyyxiong_qrcode8 = 0x7f0c0133;
        public static final int ic_cyyxiong_qrcode80 = 0x7f0c0134;
        public static final int ic_cyyxiong_qrcode81 = 0x7f0c0135;
        public static final int ic_cyyxiong_qrcode82 = 0x7f0c0136;
        public static final int ic_cyyxiong_qrcode83 = 0x7f0c0137;
        public static final int ic_cyyxiong_qrcode84 = 0x7f0c0138;
        public static final int ic_cyyxiong_qrcode85 = 0x7f0c0139;
        public static final int ic_cyyxiong_qrcode86 = 0x7f0c013a;
        public static final int ic_cyyxiong_qrcode87 = 0x7f0c013b;
        public static final int ic_cyyxiong_qrcode88 = 0x7f0c013c;
        public static final int ic_cyyxiong_qrcode89 = 0x7f0c013d;
        public static final int ic_cyyxiong_qrcode9 = 0x7f0c013e;
        public static final int ic_cyyxiong_qrcode90 = 0x7f0c013f;
        public static final int ic_cyyxiong_qrcode91 = 0x7f0c0140;
        public static final int ic_cyyxiong_qrcode92 = 0x7f0c0141;
        public static final int ic_cyyxiong_qrcode93 = 0x7f0c0142;
        public static final int ic_cyyxiong_qrcode94 = 0x7f0c0143;
        public static final int ic_cyyxiong_qrcode95 = 0x7f0c0144;

    }
    public static final class xml{

        private xml(){}

        public static final int xs_cyyxiong_filepath_0=0x7f11000a;
        public static final int xs_cyyxiong_filepath_1=0x7f11000b;
        public static final int xs_cyyxiong_filepath_10=0x7f11000c;
        public static final int xs_cyyxiong_filepath_11=0x7f11000d;
        public static final int xs_cyyxiong_filepath_12=0x7f11000e;
        public static final int xs_cyyxiong_filepath_13=0x7f11000f;
        public static final int xs_cyyxiong_filepath_14=0x7f110010;
        public static final int xs_cyyxiong_filepath_15=0x7f110011;
        public static final int xs_cyyxiong_filepath_16=0x7f110012;
        public static final int xs_cyyxiong_filepath_17=0x7f110013;
        public static final int xs_cyyxiong_filepath_18=0x7f110014;
        public static final int xs_cyyxiong_filepath_19=0x7f110015;
        public static final int xs_cyyxiong_filepath_2=0x7f110016;
        public static final int xs_cyyxiong_filepath_20=0x7f110017;
        public static final int xs_cyyxiong_filepath_21=0x7f110018;
        public static final int xs_cyyxiong_filepath_22=0x7f110019;
        public static final int xs_cyyxiong_filepath_23=0x7f11001a;
        public static final int xs_cyyxiong_filepath_24=0x7f11001b;
        public static final int xs_cyyxiong_filepath_25=0x7f11001c;
        public static final int xs_cyyxiong_filepath_26=0x7f11001d;
        public static final int xs_cyyxiong_filepath_27=0x7f11001e;
        public static final int xs_cyyxiong_filepath_28=0x7f11001f;
        public static final int xs_cyyxiong_filepath_3=0x7f110020;
        public static final int xs_cyyxiong_filepath_4=0x7f110021;
        public static final int xs_cyyxiong_filepath_5=0x7f110022;
        public static final int xs_cyyxiong_filepath_6=0x7f110023;
        public static final int xs_cyyxiong_filepath_7=0x7f110024;
        public static final int xs_cyyxiong_filepath_8=0x7f110025;
        public static final int xs_cyyxiong_filepath_9=0x7f110026;


    }
}
