package me.zhouzhuo810.cameracardcrop;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        /**
         * 类型
         */
        public static final int borderType = 0x7f03003f;
        /**
         * 提示文字
         */
        public static final int tipText = 0x7f0302b0;
        /**
         * 提示文字颜色
         */
        public static final int tipTextColor = 0x7f0302b1;
        /**
         * 提示文字大小
         */
        public static final int tipTextSize = 0x7f0302b2;
    }


    public static final class drawable {
        private drawable() {}

        public static final int flash_off = 0x7f0700b7;
        public static final int flash_on = 0x7f0700b8;
        public static final int ic_take_photo = 0x7f0700c3;
        public static final int iv_back = 0x7f0700c9;
    }


    public static final class id {
        private id() {}

        public static final int camera = 0x7f080040;
        public static final int horizontal = 0x7f0800ab;
        public static final int iv_back = 0x7f0800c9;
        public static final int iv_flash = 0x7f0800cf;
        public static final int iv_take = 0x7f080100;
        public static final int rect = 0x7f080168;
        public static final int vertical = 0x7f08026c;
    }


    public static final class layout {
        private layout() {}

        public static final int activity_crop = 0x7f0b0034;
    }


    public static final class string {
        private string() {}

        public static final int app_name = 0x7f0e0028;
    }


    public static final class styleable {
        private styleable() {}

        public static final int[] PreviewBorderView = {
            0x7f03003f, 0x7f0302b0, 0x7f0302b1, 0x7f0302b2
        };
        /**
         * 类型
         */
        public static final int PreviewBorderView_borderType = 0;
        /**
         * 提示文字
         */
        public static final int PreviewBorderView_tipText = 1;
        /**
         * 提示文字颜色
         */
        public static final int PreviewBorderView_tipTextColor = 2;
        /**
         * 提示文字大小
         */
        public static final int PreviewBorderView_tipTextSize = 3;
    }

}
