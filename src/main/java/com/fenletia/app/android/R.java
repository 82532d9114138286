package com.fenletia.app.android;

public final class R {
    public static final class attr {
        public static final int aspectRatioX = 0x7f010015;
        public static final int aspectRatioY = 0x7f010016;
        public static final int fixAspectRatio = 0x7f010014;
        public static final int guidelines = 0x7f010013;
        public static final int imageResource = 0x7f010017;
        public static final int ptrAdapterViewBackground = 0x7f010010;
        public static final int ptrAnimationStyle = 0x7f01000c;
        public static final int ptrDrawable = 0x7f010006;
        public static final int ptrDrawableBottom = 0x7f010012;
        public static final int ptrDrawableEnd = 0x7f010008;
        public static final int ptrDrawableStart = 0x7f010007;
        public static final int ptrDrawableTop = 0x7f010011;
        public static final int ptrHeaderBackground = 0x7f010001;
        public static final int ptrHeaderSubTextColor = 0x7f010003;
        public static final int ptrHeaderTextAppearance = 0x7f01000a;
        public static final int ptrHeaderTextColor = 0x7f010002;
        public static final int ptrListViewExtrasEnabled = 0x7f01000e;
        public static final int ptrMode = 0x7f010004;
        public static final int ptrOverScroll = 0x7f010009;
        public static final int ptrRefreshableViewBackground = 0x7f010000;
        public static final int ptrRotateDrawableWhilePulling = 0x7f01000f;
        public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01000d;
        public static final int ptrShowIndicator = 0x7f010005;
        public static final int ptrSubHeaderTextAppearance = 0x7f01000b;
    }
    public static final class color {
        public static final int bg_dark=0x7f08002b;
        public static final int bg_light=0x7f08002a;
        public static final int bg_pic_coach=0x7f08002d;
        public static final int bg_pic_prop=0x7f08002f;
        public static final int bg_pic_star=0x7f08002e;
        public static final int bg_pic_user=0x7f08002c;
        public static final int black=0x7f080003;
        public static final int black_translucent=0x7f080031;
        public static final int button_sns_text_color=0x7f080030;
        public static final int com_sina_weibo_sdk_blue=0x7f080000;
        public static final int com_sina_weibo_sdk_loginview_text_color=0x7f080001;
        public static final int content_dark=0x7f08000b;
        public static final int content_light=0x7f08000c;
        public static final int content_light_light=0x7f08000d;
        public static final int contents_text=0x7f080010;
        public static final int dialog_green=0x7f08000a;
        public static final int encode_view=0x7f080011;
        public static final int help_button_view=0x7f080012;
        public static final int help_view=0x7f080013;
        public static final int hint_gray=0x7f08000e;
        public static final int home_module_title=0x7f080004;
        public static final int home_pink=0x7f08000f;
        public static final int lightgrey=0x7f080033;
        public static final int mm_actbtn_text=0x7f080035;
        public static final int mm_btn_text=0x7f080036;
        public static final int mm_choice_text_color=0x7f080037;
        public static final int mm_hyper_text=0x7f080038;
        public static final int mm_list_textcolor_one=0x7f080039;
        public static final int mm_list_textcolor_time=0x7f08003a;
        public static final int mm_list_textcolor_two=0x7f08003b;
        public static final int mm_pref_summary=0x7f08003c;
        public static final int mm_pref_title=0x7f08003d;
        public static final int mm_style_one_btn_text=0x7f08003e;
        public static final int mm_style_two_btn_text=0x7f08003f;
        public static final int mm_title_btn_text=0x7f080040;
        public static final int navpage=0x7f080034;
        public static final int possible_result_points=0x7f080014;
        public static final int red=0x7f080029;
        public static final int register_back_color=0x7f080027;
        public static final int result_image_border=0x7f080015;
        public static final int result_minor_text=0x7f080016;
        public static final int result_points=0x7f080017;
        public static final int result_seleted_white=0x7f080007;
        public static final int result_text=0x7f080018;
        public static final int result_view=0x7f080019;
        public static final int sbc_header_text=0x7f08001a;
        public static final int sbc_header_view=0x7f08001b;
        public static final int sbc_layout_view=0x7f08001d;
        public static final int sbc_list_item=0x7f08001c;
        public static final int sbc_page_number_text=0x7f08001e;
        public static final int sbc_snippet_text=0x7f08001f;
        public static final int seleted_gray=0x7f080006;
        public static final int semitransparent=0x7f080032;
        public static final int share_text=0x7f080020;
        public static final int share_view=0x7f080021;
        public static final int status_text=0x7f080023;
        public static final int status_view=0x7f080022;
        public static final int text_color_big_title=0x7f080008;
        public static final int text_color_item_info=0x7f080009;
        public static final int title=0x7f080028;
        public static final int transparent=0x7f080005;
        public static final int viewfinder_frame=0x7f080024;
        public static final int viewfinder_laser=0x7f080025;
        public static final int viewfinder_mask=0x7f080026;
        public static final int white=0x7f080002;
    }
    public static final class anim {
        public static final int activity_anim_push_down_in=0x7f040000;
        public static final int activity_anim_push_down_out=0x7f040001;
        public static final int activity_anim_push_up_in=0x7f040002;
        public static final int activity_anim_push_up_out=0x7f040003;
        public static final int photograph_scale=0x7f040004;
        public static final int pophidden_anim=0x7f040005;
        public static final int popshow_anim=0x7f040006;
        public static final int push_up_in=0x7f040007;
        public static final int search_animation=0x7f040008;
        public static final int slide_in_from_bottom=0x7f040009;
        public static final int slide_in_from_top=0x7f04000a;
        public static final int slide_out_to_bottom=0x7f04000b;
        public static final int slide_out_to_top=0x7f04000c;
    }
    public static final class array {
        public static final int send_webpage_item=0x7f0a0000;
    }
    public static final class dimen {
        public static final int BasicTextSize=0x7f05000f;
        public static final int ChattingContentMinHeight=0x7f050015;
        public static final int ChattingTextSize=0x7f050014;
        public static final int ConversationItemHeight=0x7f050017;
        public static final int LargeAvatarSize=0x7f050018;
        public static final int LargeTextSize=0x7f05000e;
        public static final int LargestTextSize=0x7f050013;
        public static final int PreferenceItemHeight=0x7f050016;
        public static final int SmallTextSize=0x7f050011;
        public static final int SmallerTextSize=0x7f050012;
        public static final int TitleTextSize=0x7f050010;
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
        public static final int com_sina_weibo_sdk_loginview_compound_drawable_padding=0x7f050008;
        public static final int com_sina_weibo_sdk_loginview_padding=0x7f050003;
        public static final int com_sina_weibo_sdk_loginview_padding_bottom=0x7f050007;
        public static final int com_sina_weibo_sdk_loginview_padding_left=0x7f050004;
        public static final int com_sina_weibo_sdk_loginview_padding_right=0x7f050005;
        public static final int com_sina_weibo_sdk_loginview_padding_top=0x7f050006;
        public static final int com_sina_weibo_sdk_loginview_text_size=0x7f050002;
        public static final int header_footer_left_right_padding=0x7f05000c;
        public static final int header_footer_top_bottom_padding=0x7f05000d;
        public static final int indicator_corner_radius=0x7f05000a;
        public static final int indicator_internal_padding=0x7f05000b;
        public static final int indicator_right_padding=0x7f050009;
    }
    public static final class drawable {
        public static final int about_us_logo=0x7f020000;
        public static final int add_favorite_btn=0x7f020001;
        public static final int add_share_btn=0x7f020002;
        public static final int arrow=0x7f020003;
        public static final int back_selector=0x7f020004;
        public static final int background=0x7f020005;
        public static final int camera_area_mask=0x7f020006;
        public static final int camera_area_mask_green=0x7f020007;
        public static final int camera_area_mask_red=0x7f020008;
        public static final int camera_guide_back=0x7f020009;
        public static final int camera_guide_return=0x7f02000a;
        public static final int camera_icon=0x7f02000b;
        public static final int camera_switch_icon=0x7f02000c;
        public static final int cancel_all_btn=0x7f02000d;
        public static final int cancel_btn=0x7f02000e;
        public static final int cancel_scan_btn=0x7f02000f;
        public static final int cancel_scan_btn_click=0x7f020010;
        public static final int category_book_btn=0x7f020011;
        public static final int category_clothes_btn=0x7f020012;
        public static final int category_cosmetics_btn=0x7f020013;
        public static final int category_default_btn=0x7f020014;
        public static final int category_food_btn=0x7f020015;
        public static final int category_health_btn=0x7f020016;
        public static final int category_luck_btn=0x7f020017;
        public static final int category_mater_child_btn=0x7f020018;
        public static final int category_page_btn=0x7f020019;
        public static final int category_pet_btn=0x7f02001a;
        public static final int category_search_btn=0x7f02001b;
        public static final int category_shoe_btn=0x7f02001c;
        public static final int category_show_style_listbox=0x7f02001d;
        public static final int category_show_style_listing=0x7f02001e;
        public static final int category_toy_btn=0x7f02001f;
        public static final int category_wine_btn=0x7f020020;
        public static final int clear_green_btn=0x7f020021;
        public static final int clear_white_btn=0x7f020022;
        public static final int com_sina_weibo_sdk_button_blue=0x7f020023;
        public static final int com_sina_weibo_sdk_button_grey=0x7f020024;
        public static final int com_sina_weibo_sdk_login_button_with_account_text=0x7f020025;
        public static final int com_sina_weibo_sdk_login_button_with_frame_logo=0x7f020026;
        public static final int com_sina_weibo_sdk_login_button_with_original_logo=0x7f020027;
        public static final int crop_image_frame=0x7f020028;
        public static final int crop_image_frame_selected=0x7f020029;
        public static final int default_head=0x7f02002a;
        public static final int default_icon=0x7f02002b;
        public static final int default_pic=0x7f02002c;
        public static final int default_ptr_rotate=0x7f02002d;
        public static final int default_tolerant_top=0x7f02002e;
        public static final int default_top=0x7f02002f;
        public static final int description_bg=0x7f020030;
        public static final int eliminate_cache_accomplish_icon=0x7f020031;
        public static final int face_back_btn=0x7f020032;
        public static final int face_back_btn_new=0x7f020033;
        public static final int face_back_pink=0x7f020034;
        public static final int face_back_white=0x7f020035;
        public static final int flash_auto=0x7f020036;
        public static final int flash_off=0x7f020037;
        public static final int flash_on=0x7f020038;
        public static final int foot_background=0x7f020039;
        public static final int gallery_background_pressed=0x7f02003a;
        public static final int gender_boy=0x7f02003b;
        public static final int gender_girl=0x7f02003c;
        public static final int green_line=0x7f02003d;
        public static final int guide1=0x7f02003e;
        public static final int guide2=0x7f02003f;
        public static final int guide3=0x7f020040;
        public static final int guide4=0x7f020041;
        public static final int guide5=0x7f020042;
        public static final int guide_camera=0x7f020043;
        public static final int head_bar_icon=0x7f020044;
        public static final int head_bar_toiletry=0x7f020045;
        public static final int head_bar_wit=0x7f020046;
        public static final int head_portrait_choice_camera=0x7f020047;
        public static final int head_portrait_choice_photo=0x7f020048;
        public static final int history_btn=0x7f020049;
        public static final int home_page_default_picture=0x7f02004a;
        public static final int ic_com_sina_weibo_sdk_button_blue_focused=0x7f02004b;
        public static final int ic_com_sina_weibo_sdk_button_blue_normal=0x7f02004c;
        public static final int ic_com_sina_weibo_sdk_button_blue_pressed=0x7f02004d;
        public static final int ic_com_sina_weibo_sdk_button_grey_focused=0x7f02004e;
        public static final int ic_com_sina_weibo_sdk_button_grey_normal=0x7f02004f;
        public static final int ic_com_sina_weibo_sdk_button_grey_pressed=0x7f020050;
        public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_focused=0x7f020051;
        public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_normal=0x7f020052;
        public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_pressed=0x7f020053;
        public static final int ic_com_sina_weibo_sdk_login_with_account_text_focused=0x7f020054;
        public static final int ic_com_sina_weibo_sdk_login_with_account_text_normal=0x7f020055;
        public static final int ic_com_sina_weibo_sdk_login_with_account_text_pressed=0x7f020056;
        public static final int ic_com_sina_weibo_sdk_login_with_text=0x7f020057;
        public static final int ic_com_sina_weibo_sdk_logo=0x7f020058;
        public static final int ic_launcher=0x7f020059;
        public static final int indicator_bg_bottom=0x7f02005a;
        public static final int indicator_bg_top=0x7f02005b;
        public static final int input_box=0x7f02005c;
        public static final int input_line=0x7f02005d;
        public static final int input_send_btn=0x7f02005e;
        public static final int into=0x7f02005f;
        public static final int launch_bg=0x7f020060;
        public static final int line_long_top=0x7f020061;
        public static final int line_short_top=0x7f020062;
        public static final int login_bk_third=0x7f020063;
        public static final int login_qq_icon=0x7f020064;
        public static final int login_qq_icon_big=0x7f020065;
        public static final int login_weibo_icon=0x7f020066;
        public static final int login_weibo_icon_big=0x7f020067;
        public static final int login_weixin_icon=0x7f020068;
        public static final int login_weixin_icon_big=0x7f020069;
        public static final int lucency=0x7f02006a;
        public static final int lucency_selected=0x7f02006b;
        public static final int miaomiao_back_btn=0x7f02006c;
        public static final int mine_head_portrait_no_choice=0x7f02006d;
        public static final int money_background=0x7f02006e;
        public static final int more_top=0x7f02006f;
        public static final int my_btn=0x7f020070;
        public static final int navigation_bar=0x7f020071;
        public static final int network_error=0x7f020072;
        public static final int network_no=0x7f020073;
        public static final int no_faverite_background=0x7f020074;
        public static final int no_history_background=0x7f020075;
        public static final int photo_toiletry_btn=0x7f020076;
        public static final int pic_back_btn=0x7f020077;
        public static final int pic_back_home_btn=0x7f020078;
        public static final int pic_change_category_btn=0x7f020079;
        public static final int popup_clear_iocn=0x7f02007a;
        public static final int popup_frame_strip=0x7f02007b;
        public static final int popup_frame_strip_1px=0x7f02007c;
        public static final int press_picture_time=0x7f02007d;
        public static final int remove_all_btn=0x7f02007e;
        public static final int remove_btn=0x7f02007f;
        public static final int remove_selected_btn=0x7f020080;
        public static final int remove_unselected_btn=0x7f020081;
        public static final int search_anim_1=0x7f020082;
        public static final int search_anim_2=0x7f020083;
        public static final int search_anim_3=0x7f020084;
        public static final int search_anim_4=0x7f020085;
        public static final int search_anim_5=0x7f020086;
        public static final int search_anim_6=0x7f020087;
        public static final int search_anim_7=0x7f020088;
        public static final int search_anim_8=0x7f020089;
        public static final int search_history_more_pic=0x7f02008a;
        public static final int search_history_time_background=0x7f02008b;
        public static final int search_history_time_icon=0x7f02008c;
        public static final int search_home_category_title_gray=0x7f02008d;
        public static final int search_input_box_top=0x7f02008e;
        public static final int search_result_category_btn=0x7f02008f;
        public static final int search_result_category_selector=0x7f020090;
        public static final int search_result_filter_btn=0x7f020091;
        public static final int search_result_product_catrgory_details_more_back_btn=0x7f020092;
        public static final int search_result_product_catrgory_details_more_btn=0x7f020093;
        public static final int search_result_sequence_btn=0x7f020094;
        public static final int search_top=0x7f020095;
        public static final int selected_navigation_bar=0x7f020096;
        public static final int selector=0x7f020097;
        public static final int service_error=0x7f020098;
        public static final int setting_arrows=0x7f020099;
        public static final int setting_bk_fou=0x7f02009a;
        public static final int setting_bk_one=0x7f02009b;
        public static final int setting_bk_six=0x7f02009c;
        public static final int setting_grey_line=0x7f02009d;
        public static final int setting_icon=0x7f02009e;
        public static final int share_popuo_red_line=0x7f02009f;
        public static final int share_qq_icon=0x7f0200a0;
        public static final int share_qzone_icon=0x7f0200a1;
        public static final int share_sina_icon=0x7f0200a2;
        public static final int share_weixin_icon=0x7f0200a3;
        public static final int share_weixin_time_line_icon=0x7f0200a4;
        public static final int take_photo_back_btn=0x7f0200a5;
        public static final int teach_image=0x7f0200a6;
        public static final int test_image_one=0x7f0200a7;
        public static final int test_image_two=0x7f0200a8;
        public static final int text_selector=0x7f0200a9;
        public static final int update_line_across=0x7f0200aa;
        public static final int update_line_upright=0x7f0200ab;
        public static final int user_history_more_enter_selector=0x7f0200ac;
        public static final int user_more_btn=0x7f0200ad;
    }
    public static final class id {
        public static final int CropOverlayView=0x7f090016;
        public static final int ImageView_image=0x7f090015;
        public static final int add_favorite_btn=0x7f0900d2;
        public static final int add_share_btn=0x7f0900d1;
        public static final int all_category_tv=0x7f09009a;
        public static final int arrow=0x7f0900bb;
        public static final int back=0x7f090061;
        public static final int back_btn=0x7f090010;
        public static final int back_home_iv=0x7f09006c;
        public static final int both=0x7f090003;
        public static final int btn_into=0x7f090021;
        public static final int btn_one=0x7f0900b3;
        public static final int btn_two=0x7f0900b4;
        public static final int camera_flash=0x7f090062;
        public static final int camera_switch=0x7f090063;
        public static final int cancel=0x7f090027;
        public static final int cancel_tv=0x7f09007d;
        public static final int cancle=0x7f09003d;
        public static final int category_show_style=0x7f090082;
        public static final int category_tv=0x7f090040;
        public static final int change_image=0x7f090071;
        public static final int choice_camera=0x7f090059;
        public static final int choice_photo=0x7f090058;
        public static final int clear_icon=0x7f0900ce;
        public static final int contact_way_et=0x7f09005d;
        public static final int content=0x7f09004e;
        public static final int content_ll=0x7f09004d;
        public static final int content_tv=0x7f09001d;
        public static final int describe=0x7f090023;
        public static final int details_more=0x7f090097;
        public static final int details_more_rl=0x7f090096;
        public static final int disabled=0x7f090004;
        public static final int edittext_container=0x7f09004c;
        public static final int email=0x7f090013;
        public static final int face_back_content_list=0x7f09001b;
        public static final int firstDomainMail=0x7f090047;
        public static final int fl_inner=0x7f090072;
        public static final int flip=0x7f09000a;
        public static final int focus_frame=0x7f090064;
        public static final int gallery_banner_guide=0x7f09001e;
        public static final int green_line=0x7f0900ae;
        public static final int gridview=0x7f090000;
        public static final int group=0x7f090045;
        public static final int guide_camera=0x7f090065;
        public static final int head_bar=0x7f09000f;
        public static final int home_image=0x7f090022;
        public static final int horizontalScrollView=0x7f09002e;
        public static final int host_search_category_element_image_view=0x7f09002a;
        public static final int host_search_home_rl=0x7f090029;
        public static final int hot_text_search_ll=0x7f090032;
        public static final int icon_preference_imageview=0x7f09004a;
        public static final int im=0x7f0900b2;
        public static final int imageView1=0x7f0900b8;
        public static final int image_grid=0x7f09001f;
        public static final int image_item=0x7f090036;
        public static final int image_iv=0x7f09004b;
        public static final int info_wv=0x7f0900cf;
        public static final int input_box=0x7f09001a;
        public static final int input_ll=0x7f090018;
        public static final int input_send_btn=0x7f090019;
        public static final int introductions=0x7f090068;
        public static final int item_checked_btn=0x7f0900a9;
        public static final int item_share_desc_view=0x7f0900ac;
        public static final int item_share_title_view=0x7f0900ab;
        public static final int item_share_url_view=0x7f0900ad;
        public static final int item_thumb_image_btn=0x7f0900aa;
        public static final int item_title_view=0x7f0900a8;
        public static final int iv_img=0x7f090020;
        public static final int iv_launcher=0x7f090037;
        public static final int later_update_tv=0x7f0900b6;
        public static final int ll_content=0x7f090041;
        public static final int ll_loading=0x7f0900d5;
        public static final int ll_main=0x7f09002f;
        public static final int login_QQ_rl=0x7f090038;
        public static final int login_btn=0x7f09003c;
        public static final int login_button_default=0x7f09003b;
        public static final int login_weibo_rl=0x7f09003a;
        public static final int login_weixin_rl=0x7f090039;
        public static final int logo=0x7f090011;
        public static final int luck_image_iv=0x7f09003f;
        public static final int manualOnly=0x7f090005;
        public static final int miaomiao_icon=0x7f09002b;
        public static final int mm_body_sv=0x7f090044;
        public static final int mm_preference_ll_id=0x7f09004f;
        public static final int mm_root_view=0x7f090042;
        public static final int mm_trans_layer=0x7f090043;
        public static final int more_describe=0x7f090090;
        public static final int my_setting_exit_rl=0x7f090057;
        public static final int my_setting_head_iv=0x7f090052;
        public static final int my_setting_head_rl=0x7f090051;
        public static final int my_setting_name_rl=0x7f090053;
        public static final int my_setting_name_tv=0x7f090054;
        public static final int my_setting_sex_rl=0x7f090055;
        public static final int my_setting_sex_tv=0x7f090056;
        public static final int navigation_category=0x7f090024;
        public static final int navigation_line=0x7f090025;
        public static final int off=0x7f09000c;
        public static final int on=0x7f09000d;
        public static final int onTouch=0x7f09000e;
        public static final int opinion=0x7f090026;
        public static final int opinion_message_et=0x7f09005e;
        public static final int pager=0x7f09002d;
        public static final int pb_update=0x7f0900b9;
        public static final int photograph_btn=0x7f090030;
        public static final int photograph_rl=0x7f09005f;
        public static final int pic=0x7f090067;
        public static final int pic_btn_ll=0x7f090069;
        public static final int pic_category_grid=0x7f09006d;
        public static final int pic_category_grid_iv=0x7f09006e;
        public static final int pic_change_category_iv=0x7f09006b;
        public static final int pic_re_back_btn=0x7f09006a;
        public static final int pic_rl=0x7f090066;
        public static final int popup_hint=0x7f0900af;
        public static final int pric_rl=0x7f09008a;
        public static final int product_category_describe=0x7f090098;
        public static final int product_category_rl=0x7f090092;
        public static final int product_describe_ll=0x7f09008c;
        public static final int product_describe_rl=0x7f09008f;
        public static final int product_second_category_describe=0x7f090091;
        public static final int progressBar1=0x7f0900d6;
        public static final int pullDownFromTop=0x7f090006;
        public static final int pullFromEnd=0x7f090007;
        public static final int pullFromStart=0x7f090008;
        public static final int pullUpFromBottom=0x7f090009;
        public static final int pull_to_refresh_image=0x7f090073;
        public static final int pull_to_refresh_progress=0x7f090074;
        public static final int pull_to_refresh_sub_text=0x7f090076;
        public static final int pull_to_refresh_text=0x7f090075;
        public static final int re_back_btn=0x7f090093;
        public static final int re_search=0x7f090070;
        public static final int remove_tv=0x7f09007c;
        public static final int result_product_describe=0x7f09008e;
        public static final int result_product_icon=0x7f09008d;
        public static final int rotate=0x7f09000b;
        public static final int scrollview=0x7f090002;
        public static final int search_all_category_tv=0x7f090088;
        public static final int search_data=0x7f090077;
        public static final int search_history_all_record_foot_rl=0x7f09007a;
        public static final int search_history_all_record_gv=0x7f090079;
        public static final int search_history_more_pic=0x7f0900c2;
        public static final int search_history_product_iv=0x7f09007e;
        public static final int search_history_remove_all_iv=0x7f09007b;
        public static final int search_history_remove_iv=0x7f09007f;
        public static final int search_home_category_title_gray=0x7f0900bc;
        public static final int search_result_all_category_rl=0x7f090099;
        public static final int search_result_category_btn=0x7f090083;
        public static final int search_result_condition_rl=0x7f090081;
        public static final int search_result_describe_ll=0x7f090095;
        public static final int search_result_element_iv=0x7f090094;
        public static final int search_result_filter_btn=0x7f090084;
        public static final int search_result_grid_iv=0x7f090089;
        public static final int search_result_gv=0x7f090086;
        public static final int search_result_lv=0x7f090087;
        public static final int search_result_money_tv=0x7f09008b;
        public static final int search_result_popupwin_list=0x7f09009b;
        public static final int search_result_popupwin_list_ll=0x7f09009c;
        public static final int search_result_popupwin_list_tv=0x7f09009d;
        public static final int search_result_sequence_btn=0x7f090085;
        public static final int secondDomainMail=0x7f090048;
        public static final int send_opinion_tv=0x7f09005c;
        public static final int send_tv=0x7f0900a3;
        public static final int setting_about_share_rl=0x7f09009e;
        public static final int setting_about_us_rl=0x7f09009f;
        public static final int setting_btn=0x7f090017;
        public static final int setting_clear_cache_rl=0x7f0900a2;
        public static final int setting_funchtion_introduce_rl=0x7f0900a1;
        public static final int setting_man=0x7f09005a;
        public static final int setting_nick_name_et=0x7f0900a4;
        public static final int setting_version_tv=0x7f0900a0;
        public static final int setting_woman=0x7f09005b;
        public static final int share=0x7f090080;
        public static final int share_QQ=0x7f0900a5;
        public static final int share_Qzone=0x7f0900b0;
        public static final int share_sina=0x7f0900a7;
        public static final int share_timeline=0x7f0900b1;
        public static final int share_weixin=0x7f0900a6;
        public static final int show_opinion_tv=0x7f090078;
        public static final int statement=0x7f090012;
        public static final int sur_face_view=0x7f090060;
        public static final int sure=0x7f09003e;
        public static final int teach_image=0x7f090031;
        public static final int text_search=0x7f090028;
        public static final int text_tv=0x7f090050;
        public static final int thirdDomainMail=0x7f090049;
        public static final int title=0x7f090046;
        public static final int title_btn=0x7f090033;
        public static final int title_btn_iv=0x7f090034;
        public static final int title_btn_tv=0x7f090035;
        public static final int tv_title=0x7f0900d3;
        public static final int tv_update=0x7f0900ba;
        public static final int update_content_tv=0x7f0900b5;
        public static final int update_tv=0x7f0900b7;
        public static final int user=0x7f09001c;
        public static final int user_btn=0x7f09002c;
        public static final int user_home_my_favorite_grid_icon=0x7f0900be;
        public static final int user_home_my_favorite_grid_iv=0x7f0900bd;
        public static final int user_home_my_favorite_grid_message=0x7f0900bf;
        public static final int user_home_search_history_eighth_iv=0x7f0900cb;
        public static final int user_home_search_history_fifth_iv=0x7f0900c8;
        public static final int user_home_search_history_first_iv=0x7f0900c4;
        public static final int user_home_search_history_fourth_iv=0x7f0900c7;
        public static final int user_home_search_history_ll=0x7f0900c3;
        public static final int user_home_search_history_second_iv=0x7f0900c5;
        public static final int user_home_search_history_seventh_iv=0x7f0900ca;
        public static final int user_home_search_history_sixth_iv=0x7f0900c9;
        public static final int user_home_search_history_third_iv=0x7f0900c6;
        public static final int user_home_search_history_time_ll=0x7f0900cc;
        public static final int user_home_search_history_time_tv=0x7f0900c1;
        public static final int user_home_search_history_title_rl=0x7f0900c0;
        public static final int user_remove_popup_win_rl=0x7f0900cd;
        public static final int waiting_animation=0x7f09006f;
        public static final int web_back_btns=0x7f0900d0;
        public static final int website=0x7f090014;
        public static final int webview=0x7f090001;
        public static final int wv=0x7f0900d4;
    }
    public static final class layout {
        public static final int about_us=0x7f030000;
        public static final int activity_share=0x7f030001;
        public static final int crop_image_view=0x7f030002;
        public static final int face_back=0x7f030003;
        public static final int face_back_box=0x7f030004;
        public static final int face_back_box_right=0x7f030005;
        public static final int funchtion_introduce=0x7f030006;
        public static final int get_iamge=0x7f030007;
        public static final int guide_item=0x7f030008;
        public static final int home_iamge=0x7f030009;
        public static final int home_navigation_category=0x7f03000a;
        public static final int host_and_text_search_title=0x7f03000b;
        public static final int host_search_category_element_image_view=0x7f03000c;
        public static final int host_search_home=0x7f03000d;
        public static final int hot=0x7f03000e;
        public static final int hot_and_text_search=0x7f03000f;
        public static final int image_button=0x7f030010;
        public static final int image_item=0x7f030011;
        public static final int launcher=0x7f030012;
        public static final int login=0x7f030013;
        public static final int login_btn=0x7f030014;
        public static final int login_out_dialog=0x7f030015;
        public static final int luck=0x7f030016;
        public static final int miaomiao_activity_group=0x7f030017;
        public static final int mm_activity=0x7f030018;
        public static final int mm_example_ui=0x7f030019;
        public static final int mm_preference_catalog=0x7f03001a;
        public static final int mm_preference_checkbox=0x7f03001b;
        public static final int mm_preference_child=0x7f03001c;
        public static final int mm_preference_content_choice=0x7f03001d;
        public static final int mm_preference_content_domainmail=0x7f03001e;
        public static final int mm_preference_content_domainmaillist=0x7f03001f;
        public static final int mm_preference_content_keyvalue=0x7f030020;
        public static final int mm_preference_dialog_edittext=0x7f030021;
        public static final int mm_preference_image=0x7f030022;
        public static final int mm_preference_info=0x7f030023;
        public static final int mm_preference_list_content=0x7f030024;
        public static final int mm_preference_null=0x7f030025;
        public static final int mm_preference_self_vuser=0x7f030026;
        public static final int mm_preference_widget_empty=0x7f030027;
        public static final int my_setting=0x7f030028;
        public static final int my_setting_head_dialog=0x7f030029;
        public static final int my_setting_sex_dialog=0x7f03002a;
        public static final int opinion_faceback=0x7f03002b;
        public static final int photograph=0x7f03002c;
        public static final int pic=0x7f03002d;
        public static final int pic_category_grid_list=0x7f03002e;
        public static final int pic_wait=0x7f03002f;
        public static final int pic_waiting_dialog=0x7f030030;
        public static final int pull_to_refresh_header_horizontal=0x7f030031;
        public static final int pull_to_refresh_header_vertical=0x7f030032;
        public static final int search_history_all_record=0x7f030033;
        public static final int search_history_record_grid=0x7f030034;
        public static final int search_result=0x7f030035;
        public static final int search_result_category_popuowin=0x7f030036;
        public static final int search_result_element_grid=0x7f030037;
        public static final int search_result_element_list=0x7f030038;
        public static final int search_result_popupwin=0x7f030039;
        public static final int search_result_popupwin_list=0x7f03003a;
        public static final int setting=0x7f03003b;
        public static final int setting_nick_name=0x7f03003c;
        public static final int share_app=0x7f03003d;
        public static final int share_item_template=0x7f03003e;
        public static final int share_product=0x7f03003f;
        public static final int show_from_wx=0x7f030040;
        public static final int text=0x7f030041;
        public static final int tow_btn_dialog=0x7f030042;
        public static final int update=0x7f030043;
        public static final int update_app=0x7f030044;
        public static final int user_home=0x7f030045;
        public static final int user_home_my_favorite_grid=0x7f030046;
        public static final int user_home_search_history_eight=0x7f030047;
        public static final int user_home_search_history_five=0x7f030048;
        public static final int user_home_search_history_tow=0x7f030049;
        public static final int user_remove_item_dialog=0x7f03004a;
        public static final int user_remove_item_popupwin=0x7f03004b;
        public static final int webalert=0x7f03004c;
        public static final int webview_page=0x7f03004d;
    }
    public static final class string {
        public static final int app_back=0x7f06000d;
        public static final int app_cancel=0x7f06000f;
        public static final int app_continue=0x7f060010;
        public static final int app_delete=0x7f060015;
        public static final int app_edit=0x7f06001a;
        public static final int app_find=0x7f060019;
        public static final int app_finish=0x7f060018;
        public static final int app_name=0x7f060006;
        public static final int app_nextstep=0x7f060016;
        public static final int app_ok=0x7f06000e;
        public static final int app_prevstep=0x7f060017;
        public static final int app_save=0x7f060014;
        public static final int app_send=0x7f060012;
        public static final int app_set=0x7f060013;
        public static final int app_share=0x7f060036;
        public static final int app_tip=0x7f060011;
        public static final int applet_seccode_fail_tip=0x7f060025;
        public static final int applet_seccode_tip=0x7f060024;
        public static final int applet_secimg_change=0x7f060023;
        public static final int applet_secimg_title=0x7f060022;
        public static final int cancel=0x7f06000a;
        public static final int com_sina_weibo_sdk_login=0x7f060001;
        public static final int com_sina_weibo_sdk_login_with_weibo_account=0x7f060000;
        public static final int com_sina_weibo_sdk_logout=0x7f060002;
        public static final int enter=0x7f060037;
        public static final int errcode_cancel=0x7f06003d;
        public static final int errcode_deny=0x7f06003e;
        public static final int errcode_success=0x7f06003c;
        public static final int errcode_unknown=0x7f06003f;
        public static final int fmt_afternoon=0x7f060031;
        public static final int fmt_date=0x7f060027;
        public static final int fmt_datetime=0x7f060029;
        public static final int fmt_dawn=0x7f06002e;
        public static final int fmt_evening=0x7f060032;
        public static final int fmt_iap_err=0x7f060034;
        public static final int fmt_in60min=0x7f06002c;
        public static final int fmt_justnow=0x7f06002d;
        public static final int fmt_longdate=0x7f060028;
        public static final int fmt_longtime=0x7f06002b;
        public static final int fmt_morning=0x7f06002f;
        public static final int fmt_noon=0x7f060030;
        public static final int fmt_patime=0x7f06002a;
        public static final int fmt_pre_yesterday=0x7f060033;
        public static final int get_token_from_weixin=0x7f06004c;
        public static final int goto_send=0x7f060038;
        public static final int hello=0x7f060035;
        public static final int loading_prompt=0x7f06000b;
        public static final int login=0x7f060039;
        public static final int miao_miao_icon_url=0x7f060021;
        public static final int miao_miao_share_url=0x7f060020;
        public static final int positive=0x7f060009;
        public static final int prompt_network_problem=0x7f060008;
        public static final int prompt_title=0x7f060007;
        public static final int pull_to_refresh_pull_label=0x7f060003;
        public static final int pull_to_refresh_refreshing_label=0x7f060005;
        public static final int pull_to_refresh_release_label=0x7f060004;
        public static final int receive=0x7f060041;
        public static final int register_as_weixin_app_sender=0x7f06004b;
        public static final int send=0x7f060040;
        public static final int send_img_file_not_exist=0x7f060042;
        public static final int send_to_wx_title=0x7f06003b;
        public static final int send_webpage=0x7f060043;
        public static final int share=0x7f06003a;
        public static final int share_app_summary=0x7f06001c;
        public static final int share_app_title=0x7f06001b;
        public static final int share_appdata_to_weixin=0x7f06004a;
        public static final int share_music_to_weixin=0x7f060048;
        public static final int share_pic_to_weixin=0x7f060047;
        public static final int share_product_title=0x7f06001f;
        public static final int share_search_summary=0x7f06001e;
        public static final int share_search_title=0x7f06001d;
        public static final int share_text_default=0x7f060045;
        public static final int share_text_to_weixin=0x7f060044;
        public static final int share_url_to_weixin=0x7f060046;
        public static final int share_video_to_weixin=0x7f060049;
        public static final int show_from_wx_tip=0x7f06004e;
        public static final int title_activity_capture_activity_portrait=0x7f06000c;
        public static final int unregister_from_weixin=0x7f06004d;
        public static final int verify_password_null_tip=0x7f060026;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int ChattingUIContent=0x7f07002b;
        public static final int ChattingUIFMessageText=0x7f070027;
        public static final int ChattingUIMailSenderText=0x7f070029;
        public static final int ChattingUISenderText=0x7f07002a;
        public static final int ChattingUISplit=0x7f070025;
        public static final int ChattingUIText=0x7f070026;
        public static final int ChattingUIThumbnail=0x7f07002c;
        public static final int ChattingUIVoiceLength=0x7f070028;
        public static final int ChattingUIWordCount=0x7f07002d;
        public static final int ChattingUISystem=0x7f07002e;
        public static final int DataSheetAnimation=0x7f070030;
        public static final int HyperText=0x7f07002f;
        public static final int MMBlock=0x7f07000c;
        public static final int MMBody=0x7f07000a;
        public static final int MMBriefText=0x7f070013;
        public static final int MMButton=0x7f070010;
        public static final int MMDivider=0x7f070017;
        public static final int MMFontEmptyMsgLarge=0x7f070022;
        public static final int MMFontPreferenceLarge=0x7f07001f;
        public static final int MMFontPreferenceProfile=0x7f07001e;
        public static final int MMFontPreferenceSmall=0x7f070020;
        public static final int MMFontPreferenceSummary=0x7f070021;
        public static final int MMFontTimeInList=0x7f07001d;
        public static final int MMFontTipInList=0x7f07001c;
        public static final int MMFontTitleInList=0x7f07001b;
        public static final int MMFooter=0x7f070009;
        public static final int MMFriendListItem=0x7f070019;
        public static final int MMLabel=0x7f070014;
        public static final int MMLabelSplit=0x7f07000e;
        public static final int MMLine=0x7f07000f;
        public static final int MMLineButton=0x7f070011;
        public static final int MMLineLabel=0x7f070015;
        public static final int MMListCatalog=0x7f07001a;
        public static final int MMListItem=0x7f070018;
        public static final int MMLogin=0x7f070016;
        public static final int MMPreferenceTextLarge=0x7f070023;
        public static final int MMPreferenceTextSmall=0x7f070024;
        public static final int MMScroll=0x7f07000b;
        public static final int MMSplit=0x7f07000d;
        public static final int MMTitle=0x7f070007;
        public static final int MMTitleButton=0x7f070008;
        public static final int MMToolbarButton=0x7f070012;
        public static final int NavPage=0x7f070006;
        public static final int com_sina_weibo_sdk_loginview_default_style=0x7f070002;
        public static final int com_sina_weibo_sdk_loginview_silver_style=0x7f070003;
        public static final int myDialogTheme=0x7f070005;
        public static final int mypopwindow_anim_style=0x7f070004;
    }
    public static final class styleable {
        /**
         * Attributes that can be used with a CropImageView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #CropImageView_aspectRatioX com.fenletia.app.android:aspectRatioX}</code></td><td></td></tr>
         * <tr><td><code>{@link #CropImageView_aspectRatioY com.fenletia.app.android:aspectRatioY}</code></td><td></td></tr>
         * <tr><td><code>{@link #CropImageView_fixAspectRatio com.fenletia.app.android:fixAspectRatio}</code></td><td></td></tr>
         * <tr><td><code>{@link #CropImageView_guidelines com.fenletia.app.android:guidelines}</code></td><td></td></tr>
         * <tr><td><code>{@link #CropImageView_imageResource com.fenletia.app.android:imageResource}</code></td><td></td></tr>
         * </table>
         * @see #CropImageView_aspectRatioX
         * @see #CropImageView_aspectRatioY
         * @see #CropImageView_fixAspectRatio
         * @see #CropImageView_guidelines
         * @see #CropImageView_imageResource
         */
        public static final int[] CropImageView = {
            0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
            0x7f010017
        };
        public static final int CropImageView_aspectRatioX = 2;
        public static final int CropImageView_aspectRatioY = 3;
        public static final int CropImageView_fixAspectRatio = 1;
        public static final int CropImageView_guidelines = 0;
        public static final int CropImageView_imageResource = 4;
        /**
         * Attributes that can be used with a PullToRefresh.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrAdapterViewBackground com.fenletia.app.android:ptrAdapterViewBackground}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrAnimationStyle com.fenletia.app.android:ptrAnimationStyle}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawable com.fenletia.app.android:ptrDrawable}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawableBottom com.fenletia.app.android:ptrDrawableBottom}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawableEnd com.fenletia.app.android:ptrDrawableEnd}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawableStart com.fenletia.app.android:ptrDrawableStart}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawableTop com.fenletia.app.android:ptrDrawableTop}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrHeaderBackground com.fenletia.app.android:ptrHeaderBackground}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrHeaderSubTextColor com.fenletia.app.android:ptrHeaderSubTextColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrHeaderTextAppearance com.fenletia.app.android:ptrHeaderTextAppearance}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrHeaderTextColor com.fenletia.app.android:ptrHeaderTextColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrListViewExtrasEnabled com.fenletia.app.android:ptrListViewExtrasEnabled}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrMode com.fenletia.app.android:ptrMode}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrOverScroll com.fenletia.app.android:ptrOverScroll}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrRefreshableViewBackground com.fenletia.app.android:ptrRefreshableViewBackground}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrRotateDrawableWhilePulling com.fenletia.app.android:ptrRotateDrawableWhilePulling}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrScrollingWhileRefreshingEnabled com.fenletia.app.android:ptrScrollingWhileRefreshingEnabled}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrShowIndicator com.fenletia.app.android:ptrShowIndicator}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrSubHeaderTextAppearance com.fenletia.app.android:ptrSubHeaderTextAppearance}</code></td><td></td></tr>
         * </table>
         * @see #PullToRefresh_ptrAdapterViewBackground
         * @see #PullToRefresh_ptrAnimationStyle
         * @see #PullToRefresh_ptrDrawable
         * @see #PullToRefresh_ptrDrawableBottom
         * @see #PullToRefresh_ptrDrawableEnd
         * @see #PullToRefresh_ptrDrawableStart
         * @see #PullToRefresh_ptrDrawableTop
         * @see #PullToRefresh_ptrHeaderBackground
         * @see #PullToRefresh_ptrHeaderSubTextColor
         * @see #PullToRefresh_ptrHeaderTextAppearance
         * @see #PullToRefresh_ptrHeaderTextColor
         * @see #PullToRefresh_ptrListViewExtrasEnabled
         * @see #PullToRefresh_ptrMode
         * @see #PullToRefresh_ptrOverScroll
         * @see #PullToRefresh_ptrRefreshableViewBackground
         * @see #PullToRefresh_ptrRotateDrawableWhilePulling
         * @see #PullToRefresh_ptrScrollingWhileRefreshingEnabled
         * @see #PullToRefresh_ptrShowIndicator
         * @see #PullToRefresh_ptrSubHeaderTextAppearance
         */
        public static final int[] PullToRefresh = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011, 0x7f010012
        };
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrDrawable = 6;
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        public static final int PullToRefresh_ptrDrawableStart = 7;
        public static final int PullToRefresh_ptrDrawableTop = 17;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        public static final int PullToRefresh_ptrMode = 4;
        public static final int PullToRefresh_ptrOverScroll = 9;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    }
}
