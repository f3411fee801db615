package com.sina.sinavideo.sdk.data;

/**
 * What a recording belongs to: the program and its stream.
 */
public class VDRecorderStruct {

    /**
     * Both are nested, so they are named as VDRecorderStruct.Program and VDRecorderStruct.Stream.
     */
    public static class Program {
    }

    public static class Stream {
    }
}
