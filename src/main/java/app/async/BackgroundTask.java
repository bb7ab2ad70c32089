/*
 * Runs a BackgroundInit job off the main thread with AsyncTask and reports its boolean result to a
 * TaskCallback on the main thread.
 */
package app.async;

import android.os.AsyncTask;

import net.posprinter.posprinterface.BackgroundInit;
import net.posprinter.posprinterface.TaskCallback;

public class BackgroundTask extends AsyncTask<Void,Void,Boolean> {

    TaskCallback callback;
    BackgroundInit backgroundInit;
    public BackgroundTask(TaskCallback callback, BackgroundInit backgroundInit) {
        this.callback = callback;
        this.backgroundInit = backgroundInit;

    }

    @Override
    protected Boolean doInBackground(Void... params) {

        return backgroundInit.doinbackground();
    }


    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // True calls OnSucceed and false calls OnFailed, so exactly one callback fires per run.
        if (aBoolean)
            callback.OnSucceed();
        else
            callback.OnFailed();
        cancel(true);
    }
}
