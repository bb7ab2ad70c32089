package com.prideza.sdk2;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int connect_method = 2130903040;

        private array() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131099697;
        public static final int colorPrimary = 2131099698;
        public static final int colorPrimaryDark = 2131099699;

        private color() {
        }
    }

    public static final class drawable {
        public static final int psdk_bg_rect_white = 2131231122;
        public static final int psdk_button_bg_oval = 2131231123;
        public static final int psdk_ic_add = 2131231124;
        public static final int psdk_ic_return = 2131231125;
        public static final int psdk_ic_search = 2131231126;
        public static final int psdk_rectangle_strock = 2131231127;

        private drawable() {
        }
    }

    public static final class id {
        public static final int add = 2131361875;
        public static final int back = 2131361896;
        public static final int btn_cancel = 2131361984;
        public static final int btn_ok = 2131361986;
        public static final int et_gateway = 2131362230;
        public static final int et_ip = 2131362231;
        public static final int et_netmask = 2131362234;
        public static final int et_port = 2131362236;
        public static final int img_search = 2131362343;
        public static final int list_view = 2131362562;
        public static final int progress = 2131362946;
        public static final int progress_search = 2131362951;
        public static final int text = 2131363288;
        public static final int text2 = 2131363289;
        public static final int text_search = 2131363300;
        public static final int tv_my_ip = 2131363913;

        private id() {
        }
    }

    public static final class layout {
        public static final int psdk_activity_printer_connect = 2131558848;
        public static final int psdk_dialog_add_device = 2131558849;
        public static final int psdk_dialog_loading = 2131558850;
        public static final int psdk_dialog_set_ip = 2131558851;
        public static final int psdk_widget_text_item = 2131558852;

        private layout() {
        }
    }

    public static final class string {
        public static final int add_device = 2131886107;
        public static final int change_ip_address = 2131886186;
        public static final int connect_fail = 2131886212;
        public static final int connect_lost = 2131886213;
        public static final int connect_printer = 2131886214;
        public static final int connected = 2131886215;
        public static final int connecting = 2131886217;
        public static final int device_list = 2131886270;
        public static final int gateway = 2131886320;
        public static final int ip_address = 2131886353;
        public static final int loading = 2131886360;
        public static final int my_ip_address = 2131886508;
        public static final int netmask = 2131886515;
        public static final int permission_not_granted = 2131886579;
        public static final int port = 2131886592;
        public static final int prompt_invalid_ip = 2131886614;
        public static final int prompt_invalid_ip_port = 2131886615;
        public static final int search = 2131886639;
        public static final int search_completed = 2131886640;
        public static final int searching = 2131886647;
        public static final int wifi_not_connect = 2131886813;

        private string() {
        }
    }
}
