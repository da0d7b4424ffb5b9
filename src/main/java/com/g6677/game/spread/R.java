package com.g6677.game.spread;

public final class R {
    public static final class drawable {
        public static final int dt_bg = 2130837535;
        public static final int free_btn = 2130837536;
        public static final int ht_btn = 2130837537;
        public static final int ic_launcher = 2130837538;
        public static final int slt_bg = 2130837541;
        public static final int tw1_bg = 2130837542;
        public static final int tw2_bg = 2130837543;
    }

    public static final class id {
        public static final int app_name = 2130968614;
        public static final int cell = 2130968612;
        public static final int close_button = 2130968609;
        public static final int content_listview = 2130968611;
        public static final int free_button = 2130968615;
        public static final int icon = 2130968613;
        public static final int main_bg = 2130968607;
        public static final int title_textview = 2130968610;
        public static final int topbar = 2130968608;
    }

    public static final class layout {
        public static final int main = 2130903054;
        public static final int spread_more_list_acitivity = 2130903056;
        public static final int spread_more_list_item = 2130903057;
    }
}
