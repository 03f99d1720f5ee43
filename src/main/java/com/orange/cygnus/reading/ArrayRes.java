/*
 * Declares int identifiers for list-style data, one constant per name, covering a context menu, a
 * blacklist, many region-suffixed entries, bookmark and history groups, and choice/value pairs for
 * settings. The class has no state or behaviour; callers only read the constants. All 113 values
 * are distinct and fill the unbroken run 2131230720 to 2131230832. Declaration order does not
 * follow value order, so a new constant must take a value outside that run or be checked against
 * every existing value.
 */
package com.orange.cygnus.reading;

public final class ArrayRes {
    /**
     * These two hold the lowest values of the run, 2131230720 and 2131230721.
     */
    public static final int context_menu_reading_list = 2131230720;

    public static final int engine_readit_later_blacklist = 2131230721;

    /**
     * Here a constant declared earlier holds a larger value than the one declared just after it,
     * 2131230723 against 2131230722. Readers cannot assume values rise down the file.
     */
    public static final int yahoo_jp = 2131230723;

    public static final int yahoo_uk = 2131230722;

    public static final int ask_uk = 2131230729;

    public static final int nate = 2131230730;

    public static final int uol = 2131230731;

    public static final int baidu = 2131230732;

    public static final int bing_el_GR = 2131230727;

    public static final int bing_zh_HK = 2131230726;

    public static final int bing_tr_TR = 2131230728;

    public static final int rambler = 2131230724;

    public static final int yahoo_br = 2131230725;

    public static final int bing_zh_TW = 2131230782;

    public static final int bing_nl_BE = 2131230734;

    public static final int yahoo_ch = 2131230733;

    public static final int onet = 2131230736;

    public static final int mail_ru = 2131230740;

    public static final int bing_cs_CZ = 2131230738;

    public static final int altavista_se = 2131230739;

    public static final int yahoo_cn = 2131230735;

    public static final int hispavista = 2131230741;

    public static final int bing_zh_CN = 2131230742;

    public static final int goo = 2131230747;

    public static final int ask_es = 2131230737;

    public static final int bing_it_IT = 2131230749;

    public static final int yahoo_es = 2131230762;

    public static final int sapo = 2131230748;

    public static final int rednano = 2131230746;

    public static final int bing_fr_BE = 2131230745;

    public static final int google = 2131230743;

    public static final int bing_en_NZ = 2131230744;

    public static final int libero = 2131230763;

    public static final int terra_es = 2131230766;

    public static final int bing_es_ES = 2131230750;

    public static final int bing_sv_SE = 2131230764;

    public static final int yahoo_nz = 2131230765;

    public static final int bing_en_AU = 2131230784;

    public static final int yahoo_nl = 2131230767;

    public static final int yahoo_no = 2131230768;

    public static final int daum = 2131230769;

    public static final int yahoo_fr = 2131230770;

    public static final int ask_nl = 2131230771;

    public static final int seznam = 2131230772;

    public static final int centrum_cz = 2131230773;

    public static final int eniro_se = 2131230774;

    public static final int kvasir = 2131230775;

    public static final int yahoo_de = 2131230753;

    public static final int bing_en_IE = 2131230777;

    public static final int bing_de_AT = 2131230754;

    public static final int wp = 2131230758;

    public static final int tut = 2131230756;

    public static final int bing_pl_PL = 2131230755;

    public static final int spray = 2131230757;

    public static final int yahoo_dk = 2131230752;

    public static final int yahoo_tw = 2131230759;

    public static final int atlas_cz = 2131230760;

    public static final int bing_en_GB = 2131230761;

    public static final int bing_fr_CH = 2131230781;

    /**
     * The identifier in is legal because Java has no lowercase in keyword.
     */
    public static final int in = 2131230793;

    public static final int bing_ru_RU = 2131230783;

    public static final int yahoo_hk = 2131230791;

    public static final int ask_it = 2131230786;

    public static final int bing_de_DE = 2131230797;

    public static final int bing_da_DK = 2131230785;

    public static final int bing_ja_JP = 2131230788;

    public static final int yandex_ru = 2131230787;

    public static final int mynet = 2131230799;

    public static final int yahoo_kr = 2131230789;

    public static final int search_de_CH = 2131230798;

    public static final int yahoo_se = 2131230796;

    public static final int yahoo_sg = 2131230795;

    public static final int search_fr_CH = 2131230800;

    public static final int virgilio = 2131230801;

    public static final int yahoo_au = 2131230805;

    public static final int yahoo_it = 2131230803;

    public static final int bing_en_SG = 2131230802;

    public static final int netsprint = 2131230808;

    public static final int naver = 2131230809;

    public static final int bing_en_ZA = 2131230810;

    public static final int abcsok = 2131230751;

    /**
     * This constant and the settings constants below take the top of the run, from 2131230818
     * upward. The highest region-suffixed value sits lower, at 2131230810.
     */
    public static final int search_engines = 2131230818;

    /**
     * Settings lists come as a choices constant paired by name with a values constant. The two
     * constants in this pair sit on adjacent values, 2131230819 and 2131230820.
     */
    public static final int pref_content_plugins_choices = 2131230819;

    public static final int pref_content_plugins_values = 2131230820;

    /**
     * The bookmark and history group fills 2131230811 to 2131230817. The last two are declared in
     * swapped order, homelinks at 2131230816 and bookmark_preloads at 2131230817.
     */
    public static final int bookmarkscontext = 2131230811;

    public static final int historycontext = 2131230812;

    public static final int whitelist = 2131230813;

    public static final int blacklist = 2131230814;

    public static final int bookmarks = 2131230815;

    public static final int bookmark_preloads = 2131230817;

    public static final int homelinks = 2131230816;

    public static final int bing = 2131230807;

    public static final int pref_homepage_choices = 2131230821;

    public static final int pref_homepage_values = 2131230822;

    /**
     * This pair is not adjacent: the choices constant holds 2131230823, while its values partner
     * holds 2131230832, the highest value of the whole run.
     */
    public static final int pref_text_size_choices = 2131230823;

    public static final int pref_text_size_values = 2131230832;

    public static final int pref_default_zoom_choices = 2131230824;

    public static final int pref_default_zoom_values = 2131230825;

    public static final int pref_development_ua_choices = 2131230826;

    public static final int pref_development_ua_values = 2131230827;

    public static final int pref_default_text_encoding_choices = 2131230828;

    public static final int pref_default_text_encoding_values = 2131230829;

    public static final int pref_data_preload_choices = 2131230830;

    public static final int pref_data_preload_values = 2131230831;

    /**
     * Constants declared after the settings block take values from the middle of the run again,
     * between 2131230776 and 2131230806. Finding a constant by its value therefore means scanning
     * the whole class.
     */
    public static final int ask_de = 2131230790;

    public static final int bing_de_CH = 2131230779;

    public static final int bing_fr_FR = 2131230792;

    public static final int bing_nb_NO = 2131230794;

    public static final int bing_nl_NL = 2131230780;

    public static final int bing_pt_BR = 2131230806;

    public static final int bing_pt_PT = 2131230778;

    public static final int yahoo = 2131230776;

    public static final int yahoo_at = 2131230804;

}
