package app.core;

import androidx.core.app.i0_2;

public abstract class BaseActivityHelper extends i0_2 {
}
