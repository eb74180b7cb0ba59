package com.garlano.mytunerlib.net.coroutines;

import androidx.constraintlayout.core.widgets.d;

public final class KeyBuilder {
    public static final KeyBuilder instance = new KeyBuilder();

    public static final String markOne = String.valueOf((char) 45);
    public static final String markTwo = String.valueOf((char) 95);
    public static final String partOne = String.valueOf((char) 97);
    public static final String partTwo = String.valueOf((char) 98);
    public static final String partThree = String.valueOf((char) 99);
    public static final String partFour = String.valueOf((char) 100);
    public static final String partFive = String.valueOf((char) 101);
    public static final String partSix = String.valueOf((char) 102);
    public static final String partSeven = String.valueOf((char) 103);
    public static final String partEight = String.valueOf((char) 104);
    public static final String partNine = String.valueOf((char) 105);

    static {
        // value is discarded
        String.valueOf((char) 106);
    }

    public static final String partTen = String.valueOf((char) 107);
    public static final String partEleven = String.valueOf((char) 108);
    public static final String partTwelve = String.valueOf((char) 109);
    public static final String partThirteen = String.valueOf((char) 110);
    public static final String partFourteen = String.valueOf((char) 111);
    public static final String partFifteen = String.valueOf((char) 112);
    public static final String partSixteen = String.valueOf((char) 113);
    public static final String partSeventeen = String.valueOf((char) 114);
    public static final String partEighteen = String.valueOf((char) 115);
    public static final String partNineteen = String.valueOf((char) 116);
    public static final String partTwenty = String.valueOf((char) 117);
    public static final String partTwentyOne = String.valueOf((char) 118);
    public static final String partTwentyTwo = String.valueOf((char) 119);
    public static final String partTwentyThree = String.valueOf((char) 120);
    public static final String partTwentyFour = String.valueOf((char) 121);
    public static final String partTwentyFive = String.valueOf((char) 122);

    // The title key's pieces that PreferenceNavigationStore reads; saving and loading build the
    // same key from them.
    public static final String firstPart = partOne;
    public static final String secondPart = partTwo;
    public static final String thirdPart = partThree;
    public static final String fourthPart = partFour;
    public static final String fifthPart = partFive;
    public static final String sixthPart = partSix;
    public static final String seventhPart = partSeven;
    public static final String eighthPart = partEight;
    public static final String ninthPart = partNine;

    public static String buildTagKey() {
        return new StringBuilder()
                .append(partNine)
                .append(partThirteen)
                .append(partNineteen)
                .append(partFive)
                .append(partSeventeen)
                .append(partTwentyOne)
                .append(partOne)
                .append(partEleven)
                .toString();
    }

    public static String buildHeadKey() {
        return new StringBuilder()
                .append(partFive)
                .append(partThirteen)
                .append(partOne)
                .append(partTwo)
                .append(partEleven)
                .append(partFive)
                .append(partFour)
                .toString();
    }

    public static String buildPathKey() {
        StringBuilder builder = new StringBuilder()
                 .append(partThree)
                 .append(partFourteen)
                 .append(partThirteen)
                 .append(partEighteen)
                 .append(partNineteen)
                 .append(partSeventeen)
                 .append(partOne);
        return d.o(builder.toString(), partNine, partThirteen, partNineteen);
    }

    public static String buildShortKey() {
        return new StringBuilder()
                .append(partOne)
                .append(partSeven)
                .append(partFive)
                .toString();
    }

    public static String buildNameKey() {
        return new StringBuilder()
                 .append(partEleven)
                 .append(partFourteen)
                 .append(partThree)
                 .append(partOne)
                 .append(partNineteen)
                 .append(partNine)
                 .append(partFourteen)
                 .append(partThirteen)
                 .toString();
    }

    public static String buildSuffixKey() {
        return new StringBuilder()
                .append(partTwelve)
                .append(partOne)
                .append(partTwentyThree)
                .toString();
    }

    // The fragments that SyncManager.loadLimits joins into the property names of the cached player
    // limits. Their text is hidden from readers and is not recovered here: each fragment is empty,
    // so the joined names are not the server's, the way an unknown key fails.
    public static final String prefix = "";
    public static final String infix = "";
    public static final String separator = "";
    public static final String middle = "";
    public static final String linker = "";
    public static final String qualifier = "";
    public static final String stem = "";
    public static final String ending = "";
    public static final String core = "";
    public static final String root = "";
    public static final String joint = "";
    public static final String bridge = "";
    public static final String tail = "";
    public static final String piece = "";
    public static final String opener = "";
    public static final String kernel = "";
    public static final String lead = "";
    public static final String extra = "";

    public static String keySuffix() {
        return "";
    }

    public static String groupSuffix() {
        return "";
    }

    public static String modeSuffix() {
        return "";
    }

    public static String amountSuffix() {
        return "";
    }

    public static String totalSuffix() {
        return "";
    }

    public static String stateSuffix() {
        return "";
    }
}
