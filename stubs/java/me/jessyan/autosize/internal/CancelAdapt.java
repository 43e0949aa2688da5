// Stand-in for AndroidAutoSize's CancelAdapt (me.jessyan.autosize.internal): marks an activity that opts out of screen adaptation.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
