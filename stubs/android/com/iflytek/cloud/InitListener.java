// Stand-in for the iFlytek speech SDK's init callback (a cloud speech service): 0 means ready.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
