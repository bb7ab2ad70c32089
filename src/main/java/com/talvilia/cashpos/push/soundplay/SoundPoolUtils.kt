/*
 * Holds the keys of spoken clips with the playing time in milliseconds for each, plus one fixed
 * duration of 2000 ms. The keys cover the digits, two number suffixes, four single characters and
 * PlEASE.
 */
package com.talvilia.cashpos.push.soundplay

object SoundPoolUtils {

    private const val NUM_0 = "0"
    private const val NUM_1 = "1"
    private const val NUM_2 = "2"
    private const val NUM_3 = "3"
    private const val NUM_4 = "4"
    private const val NUM_5 = "5"
    private const val NUM_6 = "6"
    private const val NUM_7 = "7"
    private const val NUM_8 = "8"
    private const val NUM_9 = "9"
    private const val NUM_SUFFIX_1 = "NUM_SUFFIX_1"
    private const val NUM_SUFFIX_2 = "NUM_SUFFIX_2"


    private const val TAKE_REGION_0 = "取"
    private const val TAKE_REGION_1 = "收"
    private const val TAKE_REGION_2 = "前"
    private const val TAKE_REGION_3 = "出"

    /**
     * Map lookups must use this exact spelling with a lowercase l.
     */
    private const val PlEASE = "PlEASE"

    const val FIX_PART_DURATION = 2000L
    /**
     * A key that is missing here returns null from the map. For example, by this table the digits
     * 1 then 2 last 250 + 300 = 550 ms.
     */
    val SOURCE_TO_DURATION = mapOf(
        NUM_0 to 300L,
        NUM_1 to 250L,
        NUM_2 to 300L,
        NUM_3 to 300L,
        NUM_4 to 250L,
        NUM_5 to 300L,
        NUM_6 to 300L,
        NUM_7 to 350L,
        NUM_8 to 250L,
        NUM_9 to 300L,
        NUM_SUFFIX_1 to 850L,
        NUM_SUFFIX_2 to 550L,
        TAKE_REGION_0 to 700L,
        TAKE_REGION_1 to 800L,
        TAKE_REGION_2 to 550L,
        TAKE_REGION_3 to 700L,
        PlEASE to 350L,
    )
}
