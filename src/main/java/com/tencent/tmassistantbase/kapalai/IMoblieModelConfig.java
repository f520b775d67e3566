package com.tencent.tmassistantbase.kapalai;

/**
 * Phone model groups; each group is a nested enum.
 */
public interface IMoblieModelConfig {
    /**
     * No constants are declared, so values() returns an empty array and valueOf always throws.
     */
    enum HISENSE{
    	;
    }

    /**
     * This enum has no constants, so no instance of it can ever exist.
     */
    enum K_TOUCH{
    	;
    }

    /**
     * values() is always empty here; valueOf throws IllegalArgumentException for every name.
     */
    enum MEIZU{
    	;
    }

    /**
     * With zero constants, a switch over this type can match no case.
     */
    enum MOTOROLA{
    	;
    }

    /**
     * Declares no constants; valueOf rejects every name and values() yields an empty array.
     */
    enum OTHERPHONE{
        ;
    }
}
