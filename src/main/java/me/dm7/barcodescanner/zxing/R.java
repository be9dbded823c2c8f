package me.dm7.barcodescanner.zxing;

public final class R
{
    private R()
    {
    }

    public static final class color
    {
        private color()
        {
        }

        public static final int viewfinder_border = 2131100063;
        public static final int viewfinder_laser = 2131100064;
        public static final int viewfinder_mask = 2131100065;
    }

    public static final class id
    {
        private id()
        {
        }

        public static final int camera_preview = 2131296535;
        public static final int view_finder_view = 2131299264;
        
    }

    public static final class layout
    {
        private layout()
        {
        }
        public static final int merge_camera_preview_view_finder = 2131427828;
        
    }

    public static final class integer
    {
        private integer()
        {
        }

        public static final int viewfinder_border_length = 2131361807;
        public static final int viewfinder_border_width = 2131361808;
    }
}
