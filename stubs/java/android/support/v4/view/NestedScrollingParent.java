// Stand-in for the support-library NestedScrollingParent that the served SmartRefreshLayout 2.0.5 names: the androidx
// interface under the old name.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
