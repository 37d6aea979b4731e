/*
 * Carries either a progress int or an isRepeatLogin flag, depending on which constructor is used,
 * plus an isNetworkExe flag that starts false.
 */
package com.dratato.stampbusiness.mvp.model;

public class Event_Progress extends BaseModel {
   private int progress;
   private boolean isNetworkExe=false;
    private boolean isRepeatLogin;

    /**
     * new Event_Progress(50) gives progress 50 with isRepeatLogin false; new Event_Progress(true)
     * gives isRepeatLogin true with progress 0.
     */
    public Event_Progress(int progress){
        this.progress=progress;
    }
    public Event_Progress(boolean isRepeatLogin){
        this.isRepeatLogin=isRepeatLogin;
    }

    public boolean isRepeatLogin() {
        return isRepeatLogin;
    }

    public void setRepeatLogin(boolean repeatLogin) {
        isRepeatLogin = repeatLogin;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isNetworkExe() {
        return isNetworkExe;
    }

    public void setNetworkExe(boolean networkExe) {
        isNetworkExe = networkExe;
    }
}
