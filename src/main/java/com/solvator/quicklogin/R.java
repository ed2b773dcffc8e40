package com.solvator.quicklogin;

public final class R {
    
    private R() {
        
    }
    
    public static final class anim {
        private anim() {
            
        }
        
        public static final int umcsdk_anim_loading = 0x7f010067;
    }
    
    public static final class drawable {
        private drawable() {
            
        }
        
        public static final int umcsdk_check_image = 0x7f080483;
        public static final int umcsdk_exception_bg = 0x7f080484;
        public static final int umcsdk_exception_icon = 0x7f080485;
        public static final int umcsdk_get_smscode_btn_bg = 0x7f080486;
        public static final int umcsdk_load_complete_w = 0x7f080487;
        public static final int umcsdk_load_dot_white = 0x7f080488;
        public static final int umcsdk_login_btn_bg = 0x7f080489;
        public static final int umcsdk_login_btn_normal = 0x7f08048a;
        public static final int umcsdk_login_btn_press = 0x7f08048b;
        public static final int umcsdk_login_btn_unable = 0x7f08048c;
        public static final int umcsdk_mobile_logo = 0x7f08048d;
        public static final int umcsdk_return_bg = 0x7f08048e;
        public static final int umcsdk_shape_input = 0x7f08048f;
        public static final int umcsdk_sms_normal = 0x7f080490;
        public static final int umcsdk_sms_press = 0x7f080491;
        public static final int umcsdk_sms_unable = 0x7f080492;
        public static final int umcsdk_toast_bg = 0x7f080493;
        public static final int umcsdk_uncheck_image = 0x7f080494;
    }

    public static final class string {
        private string() {
       
        }
        
        public static final int app_name = 0x7f110084;
    }
}
