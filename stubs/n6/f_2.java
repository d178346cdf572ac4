// Stand-in for an obfuscated library class n6.f_2: a background step on a context that counts how often it ran.
package n6;

import android.content.Context;

public class f_2 implements Runnable {
    public final Context context;
    public final int kind;
    public int runs;

    public f_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        runs++;
    }
}
