/*
 * Contract for card tap handlers: each implementation reacts to a single View click.
 */
package app.recommend;

import android.view.View;

public interface CardClickListener {
    void onClick(View view);
}
