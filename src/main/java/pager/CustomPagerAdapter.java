/*
 * Declares the page operations a pager adapter subclass must supply: update bracketing, creating,
 * binding, titling, counting, destroying and resetting pages, each left abstract.
 */
package pager;

import android.database.DataSetObservable;
import android.view.View;
import android.view.ViewGroup;

abstract public class CustomPagerAdapter {
    /**
     * Shared observer registry that subclasses can notify when the set of pages changes.
     */
    public final DataSetObservable observable = new DataSetObservable();

    public abstract void setPrimaryItem(Object arg);

    public abstract CharSequence getPageTitle(int position);

    public abstract void notifyDataSetChanged();

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract void startUpdate(ViewGroup container);

    public abstract void finishUpdate();

    public abstract void reset();

    public abstract void destroyItem(Object container);

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract int getCount();
}
