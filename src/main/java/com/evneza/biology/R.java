package com.evneza.biology;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
        public static final int landingpage200=0x7f040002;
        public static final int landingpageleft250=0x7f040003;
        public static final int landingpagemargintop150=0x7f040004;
        public static final int landingpageleft100=0x7f040005;
        public static final int landingpageleft100_1=0x7f040006;
        public static final int marginleft40=0x7f040007;
        public static final int textsize28=0x7f040008;
        public static final int padding15=0x7f040009;
        public static final int textsize20=0x7f04000a;
        public static final int textsize14=0x7f04000b;
        public static final int textsize24=0x7f04000c;
        public static final int textsize32=0x7f04000d;
        public static final int padding30=0x7f04000e;
        public static final int padding20=0x7f04000f;
        public static final int padding10=0x7f040010;
        public static final int size28=0x7f040011;
        public static final int size32=0x7f040012;
        public static final int size600=0x7f040013;
        public static final int margin70=0x7f040014;
        public static final int margin50=0x7f040015;
        public static final int margin10=0x7f040017;
        public static final int margin5=0x7f040016;
        public static final int margin400=0x7f040018;
        public static final int textsize42=0x7f040019;
        public static final int textsize16=0x7f04001a;
        public static final int padding80=0x7f04001b;
        public static final int ssize=0x7f04001c;
    }
    public static final class drawable {
        public static final int answer=0x7f020000;
        public static final int background_6=0x7f020001;
        public static final int biology=0x7f020002;
        public static final int blank=0x7f020003;
        public static final int buttonshape=0x7f020004;
        public static final int chemistry=0x7f020005;
        public static final int correct_1=0x7f020006;
        public static final int dialogbackground=0x7f020007;
        public static final int dialogdesign=0x7f020008;
        public static final int home=0x7f020009;
        public static final int ic_launcher=0x7f02000a;
        public static final int incorrect_1=0x7f02000b;
        public static final int leftshape=0x7f02000c;
        public static final int listitem=0x7f02000d;
        public static final int logo=0x7f02000e;
        public static final int next=0x7f02000f;
        public static final int physics=0x7f020010;
        public static final int result_2=0x7f020011;
        public static final int rightshape=0x7f020012;
        public static final int start_1=0x7f020013;
        public static final int titleshape=0x7f020014;
    }
    public static final class id {
        public static final int action_settings=0x7f080037;
        public static final int gvChapters=0x7f080007;
        public static final int gvQuestionType=0x7f08000d;
        public static final int ivAnswer1=0x7f08001d;
        public static final int ivAnswer2=0x7f08001f;
        public static final int ivAnswer3=0x7f080023;
        public static final int ivAnswer4=0x7f080025;
        public static final int ivBiology=0x7f080002;
        public static final int ivChemistry=0x7f080003;
        public static final int ivHome=0x7f080021;
        public static final int ivLogo=0x7f080027;
        public static final int ivNext=0x7f080020;
        public static final int ivPhysics=0x7f080004;
        public static final int ivResult=0x7f080009;
        public static final int ivTest=0x7f080008;
        public static final int llAnswers=0x7f08001b;
        public static final int llContainer=0x7f080018;
        public static final int llHeading=0x7f08000e;
        public static final int llPosition=0x7f080012;
        public static final int llQuestion=0x7f080019;
        public static final int llQuestionTypeHeading=0x7f08000a;
        public static final int llRightWrong=0x7f080014;
        public static final int llSubTitle=0x7f080011;
        public static final int lvCombineResult=0x7f080001;
        public static final int lvResult=0x7f080026;
        public static final int tvAnswer1=0x7f08001c;
        public static final int tvAnswer2=0x7f08001e;
        public static final int tvAnswer3=0x7f080022;
        public static final int tvAnswer4=0x7f080024;
        public static final int tvChapterNumber=0x7f080029;
        public static final int tvChapterTitle=0x7f08002a;
        public static final int tvCompanyName=0x7f080028;
        public static final int tvCurrentPosition=0x7f080015;
        public static final int tvDialogTitle=0x7f080033;
        public static final int tvHeading1=0x7f08000f;
        public static final int tvHeading2=0x7f080010;
        public static final int tvOk=0x7f080035;
        public static final int tvPercentage=0x7f08002f;
        public static final int tvQuestion=0x7f08001a;
        public static final int tvQuestionType=0x7f080032;
        public static final int tvQuestionTypeHeading1=0x7f08000b;
        public static final int tvQuestionTypeHeading2=0x7f08000c;
        public static final int tvQuestionnaireType=0x7f080013;
        public static final int tvResultChapterNumber=0x7f080036;
        public static final int tvResultChapterResult=0x7f080034;
        public static final int tvResultChapterTitle=0x7f080031;
        public static final int tvResultCorrect=0x7f08002d;
        public static final int tvResultIncorrect=0x7f08002e;
        public static final int tvResultType=0x7f08002c;
        public static final int tvRight=0x7f080016;
        public static final int tvSubject=0x7f08002b;
        public static final int tvSubjectHeading=0x7f080005;
        public static final int tvSubjectResult=0x7f080006;
        public static final int tvTitle=0x7f080000;
        public static final int tvWrong=0x7f080017;
        public static final int vStatus=0x7f080030;
    }
    public static final class layout {
        public static final int activity__improvement=0x7f030000;
        public static final int activity__subject=0x7f030001;
        public static final int activity_chapterlist=0x7f030002;
        public static final int activity_landing_screen=0x7f030003;
        public static final int activity_question_type_list=0x7f030004;
        public static final int activity_questionnaire__true_false=0x7f030005;
        public static final int activity_questionnaire_fillin=0x7f030006;
        public static final int activity_questionnaire_objective=0x7f030007;
        public static final int activity_result_list=0x7f030008;
        public static final int activity_splash_screen=0x7f030009;
        public static final int layout_chapter=0x7f03000a;
        public static final int layout_combine_resultitem=0x7f03000b;
        public static final int layout_questiontype=0x7f03000c;
        public static final int layout_result=0x7f03000d;
        public static final int layout_resultitem=0x7f03000e;
    }
    public static final class menu {
        public static final int activity__improvement=0x7f070000;
        public static final int activity__subject=0x7f070001;
        public static final int activity_question_type_list=0x7f070002;
        public static final int landing_screen=0x7f070003;
        public static final int main=0x7f070004;
        public static final int questionnaire=0x7f070005;
        public static final int questionnaire__true_false=0x7f070006;
        public static final int result=0x7f070007;
        public static final int splash_screen=0x7f070008;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int title_activity_questionnaire=0x7f050001;
        public static final int action_settings=0x7f050002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
