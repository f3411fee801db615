package com.sina.news.article;

public final class R {
    private R() {}

    public static final class color {
    	public static final int model_color = 0x7f060124;
    	
        private color() {}
    }
    
    public static final class string {

    	public static final int subscribe_open_text = 0x7f1104c1;
    	public static final int subscribe_text = 0x7f1104c2;
        public static final int minutes_before = 0x7f1102b8;
        public static final int today = 0x7f11050d;
        
        private string() {}
    }
    
    public static final class integer {

        public static final int pics_group_style_height = 0x7f0a0015;
        public static final int pics_group_style_width = 0x7f0a0016;
        
        private integer() {}
    }
}
