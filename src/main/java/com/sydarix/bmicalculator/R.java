package com.sydarix.bmicalculator;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 0x7f050021;
        public static int cat_normal = 0x7f050034;
        public static int cat_obese = 0x7f050035;
        public static int cat_overweight = 0x7f050036;
        public static int cat_underweight = 0x7f050037;
        public static int md_theme_background = 0x7f050375;
        public static int md_theme_error = 0x7f050376;
        public static int md_theme_onBackground = 0x7f050377;
        public static int md_theme_onError = 0x7f050378;
        public static int md_theme_onPrimary = 0x7f050379;
        public static int md_theme_onSecondary = 0x7f05037a;
        public static int md_theme_onSurface = 0x7f05037b;
        public static int md_theme_primary = 0x7f05037c;
        public static int md_theme_secondary = 0x7f05037d;
        public static int md_theme_surface = 0x7f05037e;
        public static int md_theme_tertiary = 0x7f05037f;
        public static int white = 0x7f0503cf;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_setting_item = 0x7f07007d;
        public static int bg_settings_card = 0x7f07007e;
        public static int ic_launcher_background = 0x7f0700ad;
        public static int ic_launcher_foreground = 0x7f0700ae;

        private drawable() {
        }
    }

    public static final class id {
        public static int adView = 0x7f080047;
        public static int btnCalculate = 0x7f080071;
        public static int btnExportPdf = 0x7f080072;
        public static int btnHistory = 0x7f080073;
        public static int btnImperial = 0x7f080074;
        public static int btnMetric = 0x7f080075;
        public static int btnNotificationTime = 0x7f080076;
        public static int btnSettings = 0x7f080077;
        public static int cardInputs = 0x7f08007c;
        public static int cardResult = 0x7f08007d;
        public static int container = 0x7f080094;
        public static int etAge = 0x7f0800ce;
        public static int etHeightCm = 0x7f0800cf;
        public static int etHeightFt = 0x7f0800d0;
        public static int etHeightIn = 0x7f0800d1;
        public static int etWeightKg = 0x7f0800d2;
        public static int etWeightLbs = 0x7f0800d3;
        public static int header = 0x7f0800f0;
        public static int historyChart = 0x7f0800f5;
        public static int imperialGroup = 0x7f080103;
        public static int lineChart = 0x7f080115;
        public static int main = 0x7f08011a;
        public static int metricGroup = 0x7f080135;
        public static int rvHistory = 0x7f0801a2;
        public static int scrollView = 0x7f0801ab;
        public static int sectionDark = 0x7f0801b7;
        public static int sectionLanguage = 0x7f0801b8;
        public static int sectionNotif = 0x7f0801b9;
        public static int spActivity = 0x7f0801cc;
        public static int spGender = 0x7f0801cd;
        public static int spLanguage = 0x7f0801ce;
        public static int switchDarkMode = 0x7f0801e7;
        public static int tilWeightLbs = 0x7f080208;
        public static int topActionRow = 0x7f08020f;
        public static int tvBmi = 0x7f08021e;
        public static int tvBmr = 0x7f08021f;
        public static int tvBodyFat = 0x7f080220;
        public static int tvCategory = 0x7f080221;
        public static int tvDate = 0x7f080222;
        public static int tvHistoryTitle = 0x7f080223;
        public static int tvIdealWeight = 0x7f080224;
        public static int tvNotifTime = 0x7f080225;
        public static int tvSettingsTitle = 0x7f080226;
        public static int tvSubtitle = 0x7f080227;
        public static int tvTitle = 0x7f080228;
        public static int tvWeight = 0x7f080229;
        public static int unitToggle = 0x7f08022c;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_history = 0x7f0b001c;
        public static int activity_main = 0x7f0b001d;
        public static int activity_settings = 0x7f0b001e;
        public static int activity_weight_history_adapter = 0x7f0b001f;
        public static int row_weight_entry = 0x7f0b0071;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_foreground = 0x7f0d0001;
        public static int ic_launcher_round = 0x7f0d0002;

        private mipmap() {
        }
    }

    public static final class string {
        public static int age = 0x7f0f001b;
        public static int app_name = 0x7f0f001d;
        public static int bmi_format = 0x7f0f001f;
        public static int bmr_format = 0x7f0f0020;
        public static int bodyfat_format = 0x7f0f0021;
        public static int calculate = 0x7f0f0027;
        public static int cat_normal = 0x7f0f002f;
        public static int cat_obese = 0x7f0f0030;
        public static int cat_overweight = 0x7f0f0031;
        public static int cat_underweight = 0x7f0f0032;
        public static int height_cm = 0x7f0f0052;
        public static int height_ft = 0x7f0f0053;
        public static int height_in = 0x7f0f0054;
        public static int ideal_weight_format = 0x7f0f0057;
        public static int reminder_body = 0x7f0f00d6;
        public static int reminder_title = 0x7f0f00d7;
        public static int unit_imperial = 0x7f0f00e6;
        public static int unit_metric = 0x7f0f00e7;
        public static int weight_history = 0x7f0f00e9;
        public static int weight_kg = 0x7f0f00ea;
        public static int weight_lbs = 0x7f0f00eb;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_BMICalculator = 0x7f100058;
        public static int Theme_BMICalc = 0x7f100266;
        public static int Theme_BMICalculator = 0x7f100267;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f120000;
        public static int data_extraction_rules = 0x7f120001;
        public static int provider_paths = 0x7f120008;

        private xml() {
        }
    }
}
