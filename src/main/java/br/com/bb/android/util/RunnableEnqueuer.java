/*
 * Runs queued Runnables one at a time, in order, waiting timeout milliseconds after each before
 * the next may start. addEvent runs the task at once on the calling thread when nothing is locked;
 * otherwise the task waits until the delayed unlock calls nextStep.
 */
package br.com.bb.android.util;

import android.os.Handler;

import br.com.bb.android.util.log.BBLog;

import java.util.ArrayList;
import java.util.List;

public class RunnableEnqueuer {

    private List<Runnable> events = new ArrayList<Runnable>();
    private int timeout;
    private boolean lock;

    public RunnableEnqueuer(){
        timeout = 800;
        lock = false;
    }

    public void addEvent(Runnable event){
        events.add(event);
        nextStep();
    }

    private void execute(Runnable runnable){
        lock = true;
        Handler h = null;

        try{
            runnable.run();
        }finally{
            try{
                // new Handler() binds to the current thread's Looper and throws without one; the
                // catch then unlocks so later events are not stuck.
                h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RunnableEnqueuer.this.lock = false;
                        nextStep();
                    }
                }, timeout);

            }catch (RuntimeException e){
                lock = false;
                BBLog.e("Quebra", "RunnableEnqueuer nao conseguiu instanciar o handler.\n ", e);
            }
        }

    }

    private void nextStep(){
        if(!lock && events.size()>0){
            execute(events.remove(0));
        }else {
            events.size();
        }
    }

}
