/*
 * Tracks a six-minute idle session as a process-wide singleton. startSessionTimer or
 * restartSessionTimer stamps lastRequestTimestamp and schedules a java.util.Timer task at 330 s,
 * which starts a second 30 s task ending in sessionExpired along with a one-second countdown loop.
 * Handler-driven loops recompute the remaining time and stop once the session is marked dead.
 * setSessionObserver must run first, because it creates the Handler, the lock and the callback
 * these paths use; keepSessionAlive restarts the window at most once every two minutes, and
 * killInstance stops it.
 */
package br.com.bb.android.reactnative.session;

import android.app.Activity;
import android.os.Handler;

import br.com.bb.android.connector.lib.RetrofitConfigureService;
import br.com.bb.android.util.log.BBLog;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

public class SessionObserver {

    /**
     * Start of the current six-minute window, in epoch milliseconds; every remaining-time
     * calculation derives from it.
     */
    private long lastRequestTimestamp;
    private static SessionObserver sSessionObserver;
    private ISessionObserverCallback mIdleCallback;
    private volatile Timer mTimer;
    private Activity mActivity;
    /**
     * True from a start or restart until killInstance or the final 30 s task clears it;
     * restartSessionTimer does nothing while it is false.
     */
    private Boolean timerRunning = FALSE;
    /**
     * Mirrored into RetrofitConfigureService by setSessionAlive; once false, both one-second loops
     * end on their next run.
     */
    private Boolean sessionAlive = FALSE;
    private Handler mHandler;
    private Lock mLock;

    /**
     * Atualiza o tempo restante da sessao a cada segundo enquanto ela estiver viva.
     */
    private Runnable mOnUpdateSessionTimer = new Runnable() {
        // Reposts itself through mHandler every second; its updateSessionTimer call is what marks
        // the session dead once the window has passed, ending the loop.
        public void run() {
            if (isSessionAlive()) {
                updateSessionTimer();
                mHandler.postDelayed(mOnUpdateSessionTimer, 1000);
            }
        }
    };

    /**
     * Atualiza a mensagem de contagem regressiva a cada segundo enquanto a sessao estiver viva.
     */
    private Runnable mCountDownTimer = new Runnable() {
        public void run() {
            if (isSessionAlive()) {
                updateCountDownMessage();
                mHandler.postDelayed(mCountDownTimer, 1000);
            }
        }
    };

    /**
     * The timer is cancelled whenever one exists. The session is marked dead in every case,
     * which also stops both one-second loops.
     */
    public void killInstance() {
        if (mTimer != null) {
            timerRunning = FALSE;
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
        setSessionAlive(FALSE);
        timerRunning = FALSE;
    }

    private SessionObserver() {
    }

    /**
     * Lazily creates the single instance, whose fields persist across activities until they are
     * overwritten.
     */
    public static SessionObserver getInstance() {
        if (sSessionObserver == null) {
            sSessionObserver = new SessionObserver();
        }
        return sSessionObserver;
    }

    /**
     * Only swaps the target activity; the callback, Handler and lock from setSessionObserver
     * remain.
     */
    public static SessionObserver getInstance(Activity activity) {
        SessionObserver.getInstance().setActivity(activity);
        return getInstance();
    }

    public void setSessionObserver(ISessionObserverCallback idleCallback, Activity idleOutputView) {
        mIdleCallback = idleCallback;
        mActivity = idleOutputView;
        // The no-argument Handler binds to the calling thread's Looper, so calling this from the
        // UI thread makes the loops run there.
        mHandler = new Handler();
        mLock = new ReentrantLock();
    }

    private void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Verifica se o tempo de resetar a sessao
     */
    public void keepSessionAlive() {
        // Example: a request 90 s after the last start returns without change, while one at 150 s
        // restarts the six-minute window.
        if (isSessionAlive() && mActivity != null) {
            boolean timeToRefresh = isTimeToRefresh();
            if (!timeToRefresh) {
                return;
            }
            restartSessionTimer();
        }
    }

    private boolean isTimeToRefresh() {
        Date now = new Date();
        long diff = now.getTime() - lastRequestTimestamp;
        return diff >= 2 * 60 * 1000;
    }

    /**
     * Returns the remaining time of the window, which goes negative once the window has passed,
     * and marks the session dead in that case. Example: 361 s after the stamp it returns -1,000
     * and sets sessionAlive false.
     */
    private long updateSessionTimer() {
        Date now = new Date();
        long remainingTime = lastRequestTimestamp + 6 * 60 * 1000 - now.getTime();
        if (remainingTime < 0) {
            setSessionAlive(FALSE);
        }
        return remainingTime;
    }

    private void updateCountDownMessage() {
        mIdleCallback.updateTimer(getSessionDialogMessage());
    }

    /**
     * Monta a mensagem do relogio para o usuario.
     *
     * @param time tempo restante
     * @return String formatada.
     */
    private String mountSessionDialogMessage(long time) {
        // Integer division truncates: 30,999 ms gives 30 and still shows a countdown, 31,000 ms
        // gives 31 and returns an empty message, and anything under 1,000 ms counts as expired.
        long timeInSeconds = time / 1000L;
        if (timeInSeconds > 30) {
            return "";
        } else if (timeInSeconds <= 0) {
            return "Tempo de sess\u00e3o expirado";
        }
        int seconds = 0;
        int minutes = 0;
        // Only the last 30 s get here, so 25,000 ms shows as 25s and the minutes part stays empty.
        if (timeInSeconds >= 60) {
            minutes = (int) (timeInSeconds / 60);
            seconds = (int) (timeInSeconds % 60);
        } else {
            seconds = (int) timeInSeconds;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Sess\u00e3o");
        sb.append(": ");
        if (minutes > 0) {
            sb.append(minutes);
            sb.append("m ");
        }
        if (seconds > 0) {
            sb.append(seconds);
            sb.append("s ");
        }
        return "Para continuar clique ok.\n" + sb.toString();
    }

    /**
     * Inicia o timer da sessao
     */
    public void startSessionTimer() {
        // When a timer already exists it is cancelled first, so only one 330 s task is pending,
        // and the window always restarts from now.
        lastRequestTimestamp = new Date().getTime();
        if (mTimer != null) {
            BBLog.w(SessionObserver.class.getSimpleName(), "Tentando iniciar sess\u00e3o j\u00e1 iniciada");
            mTimer.cancel();
            mTimer.purge();
        }
        mTimer = new Timer();
        // 330 s is 30 s before the six-minute end, so the final task scheduled by startLastSeconds
        // lands at the end of the window.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                startLastSeconds();
                mIdleCallback.missingThirtySeconds();
            }
        }, 330 * 1000);

        if (mActivity != null) {
            mActivity.runOnUiThread(mOnUpdateSessionTimer);
        }
        setSessionAlive(TRUE);
        timerRunning = TRUE;
    }

    /**
     * Inicia o timer de 30 segundos.
     */
    private void startLastSeconds() {
        // Runs on the Timer thread and shares the lock with restartSessionTimer, so a restart
        // cannot swap mTimer partway through this method.
        mLock.lock();
        try {
            // Skipped when a restart has replaced the timer or moved the session start.
            if (mTimer == null || updateSessionTimer() > 30000L) {
                return;
            }
            // Reuses the same Timer, so a later cancel also drops this expiry task; the expiry
            // callback itself is posted to the UI thread.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timerRunning = FALSE;
                    if (mActivity != null) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIdleCallback.sessionExpired();
                            }
                        });
                    }
                }
            }, 30000);
            if (mActivity != null) {
                mActivity.runOnUiThread(mCountDownTimer);
            }
        } finally {
            mLock.unlock();
        }
    }

    /**
     * Reinicia o timer da sessao, com locks para evitar problemas de threads.
     */
    public void restartSessionTimer() {
        // When the lock is busy the rebuild is skipped, but onResetTimer is still reported
        // whenever a timer was running.
        if (timerRunning) {
            if (mLock.tryLock()) {
                try {
                    mLock.lockInterruptibly();
                    try {
                        if (mTimer != null) {
                            timerRunning = FALSE;
                            mTimer.cancel();
                            mTimer.purge();
                            mTimer = null;
                        }
                        // The new stamp moves the window, so a startLastSeconds call waiting on
                        // the lock sees more than 30 s left and returns.
                        lastRequestTimestamp = new Date().getTime();
                        mTimer = new Timer();
                        mTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                startLastSeconds();
                                mIdleCallback.missingThirtySeconds();
                            }
                        }, 330 * 1000);
                        if (mActivity != null) {
                            mActivity.runOnUiThread(mOnUpdateSessionTimer);
                        }
                        timerRunning = TRUE;
                    } finally {
                        try {
                            mLock.unlock();
                        } catch (IllegalMonitorStateException e) {
                        }
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } finally {
                    mLock.unlock();
                }
            }
            mIdleCallback.onResetTimer();
        }
    }

    /**
     * Seta a sessao como valida
     *
     * @param isAlive Status da sessao.
     */
    public void setSessionAlive(Boolean isAlive) {
        // The flag is pushed to the shared Retrofit configuration before the local copy changes.
        RetrofitConfigureService.getInstance().setSessionActive(isAlive);
        sessionAlive = isAlive;
    }

    /**
     * Retorna se a sessao ainda esta viva.
     *
     * @return Status da sessao
     */
    public Boolean isSessionAlive() {
        return sessionAlive;
    }

    /**
     * Retorna se esta nos ultimos 30 segundos.
     *
     * @return Se esta nos ultimos 30 segundos.
     */
    public Boolean isLastSeconds() {
        // Calls updateSessionTimer, so this check can also mark the session dead.
        return updateSessionTimer() < 30000L;
    }

    /**
     * retorna a mensagem formatada.
     *
     * @return Mensagem formatada.
     */
    public String getSessionDialogMessage() {
        // Has the same side effect as isLastSeconds; the countdown loop calls it every second.
        return mountSessionDialogMessage(updateSessionTimer());
    }
}
