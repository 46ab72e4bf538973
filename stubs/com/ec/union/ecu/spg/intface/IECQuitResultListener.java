/* Stand-in for the union SDK's listener: the union SDK can't be had here. */
package com.ec.union.ecu.spg.intface;

public interface IECQuitResultListener {
    void onQuit();

    void onCancel();
}
