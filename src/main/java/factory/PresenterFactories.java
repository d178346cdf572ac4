package factory;

import mvp.BasePresenter;
import mvp.PresenterBinding;

/**
 * Makes the presenter named by a view class's {@link PresenterBinding} annotation.
 */
public final class PresenterFactories<P extends BasePresenter> {
    public final Class<P> presenterClass;

    private PresenterFactories(Class<P> presenterClass) {
        this.presenterClass = presenterClass;
    }

    /** The factory for the view class's bound presenter, or null when the class names none. */
    @SuppressWarnings("unchecked")
    public static <P extends BasePresenter> PresenterFactories<P> fromViewClass(Class<?> viewClass) {
        PresenterBinding binding = viewClass.getAnnotation(PresenterBinding.class);
        Class<P> presenterClass = binding == null ? null : (Class<P>) binding.value();
        return presenterClass == null ? null : new PresenterFactories<P>(presenterClass);
    }

    public P createPresenter() {
        try {
            return presenterClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
