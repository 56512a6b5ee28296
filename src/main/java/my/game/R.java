package my.game;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int civ_border_color = 2130903262;
        public static int civ_border_overlay = 2130903263;
        public static int civ_border_width = 2130903264;
        public static int civ_circle_background_color = 2130903265;
        public static int iconBilling = 2130903600;
        public static int priceBilling = 2130903955;
        public static int textStrokeColor = 2130904184;
        public static int textStrokeWidth = 2130904185;
        public static int titleBilling = 2130904220;

        private attr() {
        }
    }

    public static final class color {
        public static int gold = 2131034220;
        public static int white = 2131034902;

        private color() {
        }
    }

    public static final class drawable {
        public static int anim_firework = 2131165341;
        public static int border = 2131165344;
        public static int border_alpha = 2131165345;
        public static int draw_button = 2131165378;
        public static int draw_button_close = 2131165379;
        public static int draw_button_local = 2131165380;
        public static int draw_button_red = 2131165381;
        public static int draw_coins_bg = 2131165382;
        public static int draw_dialog_container = 2131165383;
        public static int draw_header = 2131165384;
        public static int draw_round_gradient = 2131165385;
        public static int eraser = 2131165386;
        public static int firework_1 = 2131165387;
        public static int firework_10 = 2131165388;
        public static int firework_11 = 2131165389;
        public static int firework_2 = 2131165390;
        public static int firework_3 = 2131165391;
        public static int firework_4 = 2131165392;
        public static int firework_5 = 2131165393;
        public static int firework_6 = 2131165394;
        public static int firework_7 = 2131165395;
        public static int firework_8 = 2131165396;
        public static int firework_9 = 2131165397;
        public static int flag_de = 2131165398;
        public static int flag_en = 2131165399;
        public static int flag_es = 2131165400;
        public static int flag_fr = 2131165401;
        public static int flag_ru = 2131165402;
        public static int ic_ad = 2131165405;
        public static int ic_app_facebook = 2131165406;
        public static int ic_app_telegram = 2131165407;
        public static int ic_app_viber = 2131165408;
        public static int ic_app_whatsapp = 2131165409;
        public static int ic_billing_coin = 2131165411;
        public static int ic_billing_coins = 2131165412;
        public static int ic_billing_many_coins = 2131165413;
        public static int ic_billing_video = 2131165414;
        public static int ic_check_box = 2131165421;
        public static int ic_check_box_blink = 2131165422;
        public static int ic_clear_cashe = 2131165424;
        public static int ic_language = 2131165427;
        public static int ic_more_games = 2131165431;
        public static int ic_rate = 2131165436;
        public static int ic_settings = 2131165438;
        public static int ic_share = 2131165439;
        public static int ic_share_facebook = 2131165440;
        public static int ic_share_twitter = 2131165441;
        public static int ic_shared = 2131165442;
        public static int icon_coins = 2131165443;
        public static int pen = 2131165519;

        private drawable() {
        }
    }

    public static final class id {
        public static int adLayout = 2131230791;
        public static int adView = 2131230792;
        public static int backgroundView = 2131230812;
        public static int billingView1 = 2131230818;
        public static int billingView2 = 2131230819;
        public static int billingView3 = 2131230820;
        public static int button = 2131230832;
        public static int clearCacheView = 2131230851;
        public static int close = 2131230856;
        public static int coinsImage = 2131230858;
        public static int coinsView = 2131230859;
        public static int confirm = 2131230862;
        public static int content = 2131230866;
        public static int descriptionView = 2131230886;
        public static int exitButton = 2131230924;
        public static int fireworkView = 2131230933;
        public static int getCoins = 2131230946;
        public static int getX2Coins = 2131230947;
        public static int getX2Container = 2131230948;
        public static int goTo = 2131230952;
        public static int goToFacebookView = 2131230953;
        public static int goToTelegramView = 2131230954;
        public static int goToViberView = 2131230955;
        public static int goToWhatsappView = 2131230956;
        public static int gridView = 2131230960;
        public static int headerLayout = 2131230964;
        public static int helpView1 = 2131230966;
        public static int helpView2 = 2131230967;
        public static int iconView = 2131230975;
        public static int icon_image = 2131230977;
        public static int icon_layout = 2131230978;
        public static int imageGridView = 2131230984;
        public static int inputsLayout = 2131230989;
        public static int label_layout = 2131230997;
        public static int label_text = 2131230998;
        public static int languageView = 2131231000;
        public static int lettersLayout = 2131231005;
        public static int levelView = 2131231006;
        public static int mainView = 2131231014;
        public static int moreGameView = 2131231050;
        public static int moreGamesButton = 2131231051;
        public static int never = 2131231084;
        public static int nextGameButton = 2131231087;
        public static int or = 2131231116;
        public static int priceView = 2131231136;
        public static int rateView = 2131231140;
        public static int recycler_view = 2131231143;
        public static int settingsView = 2131231175;
        public static int sharedView = 2131231178;
        public static int socialView = 2131231191;
        public static int startButton = 2131231206;
        public static int titleView = 2131231251;
        public static int vibrationCheckBox = 2131231274;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_billing = 2131427356;
        public static int activity_local = 2131427357;
        public static int activity_start = 2131427358;
        public static int activity_task = 2131427359;
        public static int dialog_bonus = 2131427379;
        public static int dialog_estimate = 2131427380;
        public static int dialog_final = 2131427381;
        public static int dialog_info = 2131427382;
        public static int dialog_result = 2131427383;
        public static int dialog_settings = 2131427384;
        public static int include_next_game = 2131427387;
        public static int item_billing = 2131427388;
        public static int item_language = 2131427389;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_adaptive_back = 2131558401;
        public static int ic_launcher_adaptive_fore = 2131558402;
        public static int ic_launcher_round = 2131558403;
        public static int ic_launcher_round_adaptive_back = 2131558404;
        public static int ic_launcher_round_adaptive_fore = 2131558405;

        private mipmap() {
        }
    }

    public static final class string {
        public static int ad_application_id = 2131755035;
        public static int ad_banner_id = 2131755036;
        public static int ad_interstitial_id = 2131755037;
        public static int ad_rewarded_id = 2131755038;
        public static int app_name = 2131755040;
        public static int clear_cache = 2131755058;
        public static int coins_50_title = 2131755060;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131755061;
        public static int congratulations = 2131755080;
        public static int continuation_of_the_game = 2131755081;
        public static int daily_bonus = 2131755083;
        public static int delete = 2131755084;
        public static int delete_cache = 2131755085;
        public static int dont_remind = 2131755086;
        public static int estimate_content = 2131755089;
        public static int exit = 2131755090;
        public static int gcm_defaultSenderId = 2131755097;
        public static int get_coins = 2131755098;
        public static int get_x2_coins = 2131755099;
        public static int google_api_key = 2131755100;
        public static int google_app_id = 2131755101;
        public static int google_crash_reporting_api_key = 2131755102;
        public static int google_storage_bucket = 2131755103;
        public static int languages = 2131755107;
        public static int level = 2131755108;
        public static int load_failed = 2131755109;
        public static int more_game = 2131755148;
        public static int not_enough_coins = 2131755214;
        public static int or = 2131755226;
        public static int payment_failed = 2131755232;
        public static int play = 2131755233;
        public static int project_id = 2131755234;
        public static int rate = 2131755235;
        public static int share_content = 2131755247;
        public static int shared = 2131755248;
        public static int shop = 2131755249;
        public static int top_up = 2131755253;
        public static int vibration = 2131755254;
        public static int watch_the_video = 2131755255;
        public static int you_finished_the_game = 2131755257;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131820555;
        public static int AppTheme_AppBarOverlay = 2131820556;
        public static int AppTheme_PopupOverlay = 2131820557;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] BillingItemView = {2130903600, 2130903955, 2130904220};
        public static int BillingItemView_iconBilling = 0;
        public static int BillingItemView_priceBilling = 1;
        public static int BillingItemView_titleBilling = 2;
        public static int[] CircleImageView = {2130903262, 2130903263, 2130903264, 2130903265};
        public static int CircleImageView_civ_border_color = 0;
        public static int CircleImageView_civ_border_overlay = 1;
        public static int CircleImageView_civ_border_width = 2;
        public static int CircleImageView_civ_circle_background_color = 3;
        public static int[] OutlineTextView = {2130904184, 2130904185};
        public static int OutlineTextView_textStrokeColor = 0;
        public static int OutlineTextView_textStrokeWidth = 1;

        private styleable() {
        }
    }
}
