// Stand-in for the support-library NestedScrollingChild that the served SmartRefreshLayout 2.0.5 names: the androidx
// interface under the old name.
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
