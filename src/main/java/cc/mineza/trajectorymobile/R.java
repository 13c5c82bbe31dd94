package cc.mineza.trajectorymobile;

public final class R {

    public static final class color {
        public static int trajectory_icon_background = 0x7f0503b0;
        public static int trajectory_icon_foreground = 0x7f0503b1;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 0x7f070092;
        public static int ic_launcher_foreground = 0x7f070093;
        public static int ic_launcher_monochrome = 0x7f070094;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_round = 0x7f0d0001;

        private mipmap() {
        }
    }

    public static final class style {
        public static int Theme_TrajectoryMobile = 0x7f1002bc;

        private style() {
        }
    }

    private R() {
    }
}
