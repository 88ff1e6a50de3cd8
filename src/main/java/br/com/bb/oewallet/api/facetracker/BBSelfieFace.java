/*
 * Pairs a detected face of any type with the frame bytes it was found in.
 */
package br.com.bb.oewallet.api.facetracker;

public class BBSelfieFace<T> {
    private T mFace;
    private byte[] mFrame;

    public BBSelfieFace(T mFace, byte[] frame){
        this.mFace = mFace;
        this.mFrame = frame;
    }

    public byte[] getFrame(){
        return mFrame;
    }
}
