package com.lorsalor.mallhelper.manager;

/**
 * Empty class, implements nothing.
 */
class SpeechStub {
}
