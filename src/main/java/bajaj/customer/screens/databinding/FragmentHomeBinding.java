/*
 * Holds typed references to the views of the home fragment layout so callers can reach each one
 * without repeated id lookups. A caller gets an instance from inflate, which builds the view tree
 * and hands it to bind, or calls bind directly on a tree that is already inflated. bind walks a
 * fixed list of ids in order and resolves each one under the root. It wraps included sub-layouts
 * in their own binding types and passes the results to the private constructor only when every
 * lookup succeeds. The first id that finds no view stops the walk and is reported by its resource
 * name in a NullPointerException.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import bajaj.customer.screens.R;
import bajaj.customer.screens.utils.WrapContentHeightViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances cannot change after construction. Every field is final and is assigned once by the
 * private constructor, and only bind calls that constructor, so any binding a caller holds already
 * has all its views resolved.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed through getRoot as the ViewBinding
     * interface requires. bind fills it by casting its argument to ConstraintLayout, so the
     * layout's root must be that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is non-null in a built binding, because bind refuses to construct
     * one while any lookup returns null, so callers can use them without null checks.
     */
    @NonNull
    public final MaterialButton btnSkip;

    @NonNull
    public final CardView cardDownloads;

    @NonNull
    public final CardView cardRecommendedForYou;

    @NonNull
    public final RecyclerView cpIdMergerPoliciesListRecycler;

    @NonNull
    public final RecyclerView dashboardPoliciesListRecycler;

    @NonNull
    public final RecyclerView downloadsListRecycler;

    @NonNull
    public final FrameLayout fmBottomBanners;

    @NonNull
    public final FrameLayout frmPoliciesListRecycler;

    /**
     * A ConstraintLayout Group applies visibility and elevation changes to all the views it
     * references, so changing this one view affects each of those views together.
     */
    @NonNull
    public final Group groupCoachMarks;

    @NonNull
    public final AppCompatTextView headTextView;

    /**
     * A field typed as another binding class holds an included sub-layout. bind finds the
     * include's root by id and wraps it with that class's bind method, so inner views are reached
     * through the nested object. IncludeDownloadsBinding backs four such fields:
     * includeBottomBanner, includeDownloads, includeMorePolicies and includeVideo.
     */
    @NonNull
    public final IncludeDownloadsBinding includeBottomBanner;

    @NonNull
    public final IncludeDownloadsBinding includeDownloads;

    /**
     * IncludePolicyCardBinding backs seven fields: includeGuide, includeMenu,
     * includeNotifications, includePolicies, includeRecommended, includeTopBanners and
     * includeVideoPlay. Their inner view names are therefore identical, and the field a caller
     * picks decides which instance in the screen is changed.
     */
    @NonNull
    public final IncludePolicyCardBinding includeGuide;

    @NonNull
    public final LifeInsuranceGuideAndVideosBinding includeGuideVideos;

    @NonNull
    public final IncludeMostImpServicesBinding includeImpServices;

    @NonNull
    public final InsuranceProfileBinding includeInsuranceProfile;

    @NonNull
    public final IncludePolicyCardBinding includeMenu;

    @NonNull
    public final IncludeDownloadsBinding includeMorePolicies;

    @NonNull
    public final IncludePolicyCardBinding includeNotifications;

    @NonNull
    public final IncludePolicyCardBinding includePolicies;

    @NonNull
    public final IncludePolicyCardBinding includeRecommended;

    @NonNull
    public final DashboardServicesBinding includeServices;

    @NonNull
    public final IncludePolicyCardBinding includeTopBanners;

    @NonNull
    public final IncludeDownloadsBinding includeVideo;

    @NonNull
    public final IncludePolicyCardBinding includeVideoPlay;

    /**
     * Refers to the same object as rootView and getRoot(). bind fills it by casting the root
     * rather than by an id lookup, so there is no layoutHome id check and this field can never
     * trigger the missing-view exception.
     */
    @NonNull
    public final ConstraintLayout layoutHome;

    /**
     * Resolved from the resource id menu_button, not menuButton, so if this view is absent the
     * exception message names id/menu_button.
     */
    @NonNull
    public final AppCompatImageView menuButton;

    /**
     * point1 through point5 are held as plain View, so only View methods are available on them
     * without a cast. bind looks each one up separately, in numeric order.
     */
    @NonNull
    public final View point1;

    @NonNull
    public final View point2;

    @NonNull
    public final View point3;

    @NonNull
    public final View point4;

    @NonNull
    public final View point5;

    @NonNull
    public final ProgressBar progressBarRecommendedForYou;

    @NonNull
    public final RecyclerView recommendedListRecycler;

    /**
     * Although bind finds it as a single view by id, this field holds a FeedUpdateCountBinding
     * built from that view, so its inner views are reached through this object.
     */
    @NonNull
    public final FeedUpdateCountBinding rlNotification;

    @NonNull
    public final RelativeLayout rvCharts;

    @NonNull
    public final NestedScrollView scrollViewLayout;

    @NonNull
    public final TabLayout tabBannersLayout;

    @NonNull
    public final TabLayout tabBottomBannersLayout;

    @NonNull
    public final TabLayout tabChartGraphsLayout;

    @NonNull
    public final RelativeLayout toolBarTemp;

    @NonNull
    public final AppCompatTextView tvCPIDMerger;

    @NonNull
    public final AppCompatTextView tvDownloads;

    @NonNull
    public final AppCompatTextView tvRecommendedForYou;

    @NonNull
    public final View viewOverlay;

    @NonNull
    public final ViewPager viewPagerForBottomBanner;

    /**
     * Typed as WrapContentHeightViewPager, unlike the two banner pagers, which are plain
     * ViewPager. The view carrying this id must be that class or a subclass, or the typed lookup
     * in bind fails with a ClassCastException.
     */
    @NonNull
    public final WrapContentHeightViewPager viewPagerForChartGraphs;

    @NonNull
    public final ViewPager viewPagerForTopBanner;

    /**
     * Stores references only and performs no lookups or checks, relying on bind to have verified
     * that every argument is non-null. Several adjacent parameters share a type, so a swapped
     * argument in bind would still compile but would put the wrong view in a field.
     */
    private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSkip,
            @NonNull CardView cardDownloads, @NonNull CardView cardRecommendedForYou,
            @NonNull RecyclerView cpIdMergerPoliciesListRecycler,
            @NonNull RecyclerView dashboardPoliciesListRecycler, @NonNull RecyclerView downloadsListRecycler,
            @NonNull FrameLayout fmBottomBanners, @NonNull FrameLayout frmPoliciesListRecycler,
            @NonNull Group groupCoachMarks, @NonNull AppCompatTextView headTextView,
            @NonNull IncludeDownloadsBinding includeBottomBanner,
            @NonNull IncludeDownloadsBinding includeDownloads, @NonNull IncludePolicyCardBinding includeGuide,
            @NonNull LifeInsuranceGuideAndVideosBinding includeGuideVideos,
            @NonNull IncludeMostImpServicesBinding includeImpServices,
            @NonNull InsuranceProfileBinding includeInsuranceProfile, @NonNull IncludePolicyCardBinding includeMenu,
            @NonNull IncludeDownloadsBinding includeMorePolicies,
            @NonNull IncludePolicyCardBinding includeNotifications, @NonNull IncludePolicyCardBinding includePolicies,
            @NonNull IncludePolicyCardBinding includeRecommended, @NonNull DashboardServicesBinding includeServices,
            @NonNull IncludePolicyCardBinding includeTopBanners, @NonNull IncludeDownloadsBinding includeVideo,
            @NonNull IncludePolicyCardBinding includeVideoPlay, @NonNull ConstraintLayout layoutHome,
            @NonNull AppCompatImageView menuButton, @NonNull View point1, @NonNull View point2,
            @NonNull View point3, @NonNull View point4, @NonNull View point5,
            @NonNull ProgressBar progressBarRecommendedForYou, @NonNull RecyclerView recommendedListRecycler,
            @NonNull FeedUpdateCountBinding rlNotification, @NonNull RelativeLayout rvCharts,
            @NonNull NestedScrollView scrollViewLayout, @NonNull TabLayout tabBannersLayout,
            @NonNull TabLayout tabBottomBannersLayout, @NonNull TabLayout tabChartGraphsLayout,
            @NonNull RelativeLayout toolBarTemp, @NonNull AppCompatTextView tvCPIDMerger,
            @NonNull AppCompatTextView tvDownloads, @NonNull AppCompatTextView tvRecommendedForYou,
            @NonNull View viewOverlay, @NonNull ViewPager viewPagerForBottomBanner,
            @NonNull WrapContentHeightViewPager viewPagerForChartGraphs,
            @NonNull ViewPager viewPagerForTopBanner) {
        this.rootView = rootView;
        this.btnSkip = btnSkip;
        this.cardDownloads = cardDownloads;
        this.cardRecommendedForYou = cardRecommendedForYou;
        this.cpIdMergerPoliciesListRecycler = cpIdMergerPoliciesListRecycler;
        this.dashboardPoliciesListRecycler = dashboardPoliciesListRecycler;
        this.downloadsListRecycler = downloadsListRecycler;
        this.fmBottomBanners = fmBottomBanners;
        this.frmPoliciesListRecycler = frmPoliciesListRecycler;
        this.groupCoachMarks = groupCoachMarks;
        this.headTextView = headTextView;
        this.includeBottomBanner = includeBottomBanner;
        this.includeDownloads = includeDownloads;
        this.includeGuide = includeGuide;
        this.includeGuideVideos = includeGuideVideos;
        this.includeImpServices = includeImpServices;
        this.includeInsuranceProfile = includeInsuranceProfile;
        this.includeMenu = includeMenu;
        this.includeMorePolicies = includeMorePolicies;
        this.includeNotifications = includeNotifications;
        this.includePolicies = includePolicies;
        this.includeRecommended = includeRecommended;
        this.includeServices = includeServices;
        this.includeTopBanners = includeTopBanners;
        this.includeVideo = includeVideo;
        this.includeVideoPlay = includeVideoPlay;
        this.layoutHome = layoutHome;
        this.menuButton = menuButton;
        this.point1 = point1;
        this.point2 = point2;
        this.point3 = point3;
        this.point4 = point4;
        this.point5 = point5;
        this.progressBarRecommendedForYou = progressBarRecommendedForYou;
        this.recommendedListRecycler = recommendedListRecycler;
        this.rlNotification = rlNotification;
        this.rvCharts = rvCharts;
        this.scrollViewLayout = scrollViewLayout;
        this.tabBannersLayout = tabBannersLayout;
        this.tabBottomBannersLayout = tabBottomBannersLayout;
        this.tabChartGraphsLayout = tabChartGraphsLayout;
        this.toolBarTemp = toolBarTemp;
        this.tvCPIDMerger = tvCPIDMerger;
        this.tvDownloads = tvDownloads;
        this.tvRecommendedForYou = tvRecommendedForYou;
        this.viewOverlay = viewOverlay;
        this.viewPagerForBottomBanner = viewPagerForBottomBanner;
        this.viewPagerForChartGraphs = viewPagerForChartGraphs;
        this.viewPagerForTopBanner = viewPagerForTopBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that was passed to bind, which is also the object held in
        // layoutHome.
        return rootView;
    }

    /**
     * Shortcut for the three-argument form with no parent and no attaching. With a null parent the
     * inflater applies no parent layout params to the root, and the caller must add the root to a
     * hierarchy itself.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because parent.addView is called on it.
     * Passing true with a null parent throws a NullPointerException before any binding exists.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is requested, so parent is used
        // only to build layout params for the root. The inflater then returns the layout's own
        // root rather than parent, which is the view bind needs, and attaching is done as a
        // separate addView step.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attaching, so if a required view is missing, the root has already
        // been added to parent when bind throws.
        return bind(root);
    }

    /**
     * Resolves every required view under rootView in a fixed order and builds the binding only if
     * all of them are found; otherwise it throws naming the first missing id. rootView must also
     * be a ConstraintLayout, because it is cast to that type. A root of another type raises
     * ClassCastException, but only once the earlier lookups have all succeeded.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // The labeled block is the single failure exit. Every null check breaks out of it and
        // skips the constructor call, and control then falls through to the error reporting after
        // the block.
        missingId: {
            id = R.id.btnSkip;
            // findChildViewById is generic, and its result is cast to the declared local type. A
            // view of the wrong class under this id therefore fails with ClassCastException rather
            // than the missing-view message. The search covers rootView's descendants, not
            // rootView itself.
            MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.cardDownloads;
            CardView cardDownloads = ViewBindings.findChildViewById(rootView, id);
            if (cardDownloads == null) {
                break missingId;
            }

            id = R.id.cardRecommendedForYou;
            CardView cardRecommendedForYou = ViewBindings.findChildViewById(rootView, id);
            if (cardRecommendedForYou == null) {
                break missingId;
            }

            id = R.id.cpIdMergerPoliciesListRecycler;
            RecyclerView cpIdMergerPoliciesListRecycler = ViewBindings.findChildViewById(rootView, id);
            if (cpIdMergerPoliciesListRecycler == null) {
                break missingId;
            }

            id = R.id.dashboardPoliciesListRecycler;
            RecyclerView dashboardPoliciesListRecycler = ViewBindings.findChildViewById(rootView, id);
            if (dashboardPoliciesListRecycler == null) {
                break missingId;
            }

            id = R.id.downloadsListRecycler;
            RecyclerView downloadsListRecycler = ViewBindings.findChildViewById(rootView, id);
            if (downloadsListRecycler == null) {
                break missingId;
            }

            id = R.id.fmBottomBanners;
            FrameLayout fmBottomBanners = ViewBindings.findChildViewById(rootView, id);
            if (fmBottomBanners == null) {
                break missingId;
            }

            id = R.id.frmPoliciesListRecycler;
            FrameLayout frmPoliciesListRecycler = ViewBindings.findChildViewById(rootView, id);
            if (frmPoliciesListRecycler == null) {
                break missingId;
            }

            id = R.id.groupCoachMarks;
            Group groupCoachMarks = ViewBindings.findChildViewById(rootView, id);
            if (groupCoachMarks == null) {
                break missingId;
            }

            id = R.id.headTextView;
            AppCompatTextView headTextView = ViewBindings.findChildViewById(rootView, id);
            if (headTextView == null) {
                break missingId;
            }

            // An include is looked up as a plain View because only its root is needed here, and
            // that root is passed to the nested binding's bind on the next step.
            id = R.id.includeBottomBanner;
            View includeBottomBanner = ViewBindings.findChildViewById(rootView, id);
            if (includeBottomBanner == null) {
                break missingId;
            }
            // Each nested binding is created as soon as its root is found, before the remaining
            // lookups run. If a later id is missing, the nested bindings already made are dropped
            // and nothing is returned.
            IncludeDownloadsBinding binding_includeBottomBanner = IncludeDownloadsBinding.bind(includeBottomBanner);

            id = R.id.includeDownloads;
            View includeDownloads = ViewBindings.findChildViewById(rootView, id);
            if (includeDownloads == null) {
                break missingId;
            }
            IncludeDownloadsBinding binding_includeDownloads = IncludeDownloadsBinding.bind(includeDownloads);

            id = R.id.includeGuide;
            View includeGuide = ViewBindings.findChildViewById(rootView, id);
            if (includeGuide == null) {
                break missingId;
            }
            IncludePolicyCardBinding binding_includeGuide = IncludePolicyCardBinding.bind(includeGuide);

            id = R.id.includeGuideVideos;
            View includeGuideVideos = ViewBindings.findChildViewById(rootView, id);
            if (includeGuideVideos == null) {
                break missingId;
            }
            LifeInsuranceGuideAndVideosBinding binding_includeGuideVideos = LifeInsuranceGuideAndVideosBinding.bind(includeGuideVideos);

            id = R.id.includeImpServices;
            View includeImpServices = ViewBindings.findChildViewById(rootView, id);
            if (includeImpServices == null) {
                break missingId;
            }
            IncludeMostImpServicesBinding binding_includeImpServices = IncludeMostImpServicesBinding.bind(includeImpServices);

            id = R.id.includeInsuranceProfile;
            View includeInsuranceProfile = ViewBindings.findChildViewById(rootView, id);
            if (includeInsuranceProfile == null) {
                break missingId;
            }
            InsuranceProfileBinding binding_includeInsuranceProfile = InsuranceProfileBinding.bind(includeInsuranceProfile);

            id = R.id.includeMenu;
            View includeMenu = ViewBindings.findChildViewById(rootView, id);
            if (includeMenu == null) {
                break missingId;
            }
            IncludePolicyCardBinding binding_includeMenu = IncludePolicyCardBinding.bind(includeMenu);

            id = R.id.includeMorePolicies;
            View includeMorePolicies = ViewBindings.findChildViewById(rootView, id);
            if (includeMorePolicies == null) {
                break missingId;
            }
            IncludeDownloadsBinding binding_includeMorePolicies = IncludeDownloadsBinding.bind(includeMorePolicies);

            id = R.id.includeNotifications;
            View includeNotifications = ViewBindings.findChildViewById(rootView, id);
            if (includeNotifications == null) {
                break missingId;
            }
            IncludePolicyCardBinding binding_includeNotifications = IncludePolicyCardBinding.bind(includeNotifications);

            id = R.id.includePolicies;
            View includePolicies = ViewBindings.findChildViewById(rootView, id);
            if (includePolicies == null) {
                break missingId;
            }
            IncludePolicyCardBinding binding_includePolicies = IncludePolicyCardBinding.bind(includePolicies);

            id = R.id.includeRecommended;
            View includeRecommended = ViewBindings.findChildViewById(rootView, id);
            if (includeRecommended == null) {
                break missingId;
            }
            IncludePolicyCardBinding binding_includeRecommended = IncludePolicyCardBinding.bind(includeRecommended);

            id = R.id.includeServices;
            View includeServices = ViewBindings.findChildViewById(rootView, id);
            if (includeServices == null) {
                break missingId;
            }
            DashboardServicesBinding binding_includeServices = DashboardServicesBinding.bind(includeServices);

            id = R.id.includeTopBanners;
            View includeTopBanners = ViewBindings.findChildViewById(rootView, id);
            if (includeTopBanners == null) {
                break missingId;
            }
            IncludePolicyCardBinding binding_includeTopBanners = IncludePolicyCardBinding.bind(includeTopBanners);

            id = R.id.includeVideo;
            View includeVideo = ViewBindings.findChildViewById(rootView, id);
            if (includeVideo == null) {
                break missingId;
            }
            IncludeDownloadsBinding binding_includeVideo = IncludeDownloadsBinding.bind(includeVideo);

            id = R.id.includeVideoPlay;
            View includeVideoPlay = ViewBindings.findChildViewById(rootView, id);
            if (includeVideoPlay == null) {
                break missingId;
            }
            IncludePolicyCardBinding binding_includeVideoPlay = IncludePolicyCardBinding.bind(includeVideoPlay);

            // layoutHome has no lookup; it is the root itself, cast to ConstraintLayout. A root of
            // another type fails here with ClassCastException, and only after all twenty-five
            // lookups above have succeeded.
            ConstraintLayout layoutHome = (ConstraintLayout) rootView;

            // The resource id is menu_button while the local and the field are named menuButton.
            // Renaming one does not rename the other, and the exception text always uses the
            // resource name.
            id = R.id.menu_button;
            AppCompatImageView menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            // The five point views are checked one at a time in numeric order. For example, if
            // point2 and point4 were both absent, only point2 would be reported.
            id = R.id.point1;
            View point1 = ViewBindings.findChildViewById(rootView, id);
            if (point1 == null) {
                break missingId;
            }

            id = R.id.point2;
            View point2 = ViewBindings.findChildViewById(rootView, id);
            if (point2 == null) {
                break missingId;
            }

            id = R.id.point3;
            View point3 = ViewBindings.findChildViewById(rootView, id);
            if (point3 == null) {
                break missingId;
            }

            id = R.id.point4;
            View point4 = ViewBindings.findChildViewById(rootView, id);
            if (point4 == null) {
                break missingId;
            }

            id = R.id.point5;
            View point5 = ViewBindings.findChildViewById(rootView, id);
            if (point5 == null) {
                break missingId;
            }

            id = R.id.progressBarRecommendedForYou;
            ProgressBar progressBarRecommendedForYou = ViewBindings.findChildViewById(rootView, id);
            if (progressBarRecommendedForYou == null) {
                break missingId;
            }

            id = R.id.recommendedListRecycler;
            RecyclerView recommendedListRecycler = ViewBindings.findChildViewById(rootView, id);
            if (recommendedListRecycler == null) {
                break missingId;
            }

            id = R.id.rlNotification;
            View rlNotification = ViewBindings.findChildViewById(rootView, id);
            if (rlNotification == null) {
                break missingId;
            }
            // The view found for rlNotification is wrapped in FeedUpdateCountBinding the same way
            // the include fields are wrapped.
            FeedUpdateCountBinding binding_rlNotification = FeedUpdateCountBinding.bind(rlNotification);

            id = R.id.rvCharts;
            RelativeLayout rvCharts = ViewBindings.findChildViewById(rootView, id);
            if (rvCharts == null) {
                break missingId;
            }

            id = R.id.scrollViewLayout;
            NestedScrollView scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewLayout == null) {
                break missingId;
            }

            id = R.id.tabBannersLayout;
            TabLayout tabBannersLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabBannersLayout == null) {
                break missingId;
            }

            id = R.id.tabBottomBannersLayout;
            TabLayout tabBottomBannersLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabBottomBannersLayout == null) {
                break missingId;
            }

            id = R.id.tabChartGraphsLayout;
            TabLayout tabChartGraphsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabChartGraphsLayout == null) {
                break missingId;
            }

            id = R.id.toolBarTemp;
            RelativeLayout toolBarTemp = ViewBindings.findChildViewById(rootView, id);
            if (toolBarTemp == null) {
                break missingId;
            }

            id = R.id.tvCPIDMerger;
            AppCompatTextView tvCPIDMerger = ViewBindings.findChildViewById(rootView, id);
            if (tvCPIDMerger == null) {
                break missingId;
            }

            id = R.id.tvDownloads;
            AppCompatTextView tvDownloads = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloads == null) {
                break missingId;
            }

            id = R.id.tvRecommendedForYou;
            AppCompatTextView tvRecommendedForYou = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendedForYou == null) {
                break missingId;
            }

            id = R.id.viewOverlay;
            View viewOverlay = ViewBindings.findChildViewById(rootView, id);
            if (viewOverlay == null) {
                break missingId;
            }

            id = R.id.viewPagerForBottomBanner;
            ViewPager viewPagerForBottomBanner = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerForBottomBanner == null) {
                break missingId;
            }

            id = R.id.viewPagerForChartGraphs;
            WrapContentHeightViewPager viewPagerForChartGraphs = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerForChartGraphs == null) {
                break missingId;
            }

            // Last lookup: reaching the constructor call below means every required id has
            // resolved.
            id = R.id.viewPagerForTopBanner;
            ViewPager viewPagerForTopBanner = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerForTopBanner == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout a second time for the private root field, so
            // rootView and layoutHome end up as the same object. Arguments follow the
            // constructor's parameter order exactly.
            return new FragmentHomeBinding((ConstraintLayout) rootView, btnSkip, cardDownloads,
                    cardRecommendedForYou, cpIdMergerPoliciesListRecycler, dashboardPoliciesListRecycler,
                    downloadsListRecycler, fmBottomBanners, frmPoliciesListRecycler, groupCoachMarks, headTextView,
                    binding_includeBottomBanner, binding_includeDownloads, binding_includeGuide, binding_includeGuideVideos,
                    binding_includeImpServices, binding_includeInsuranceProfile, binding_includeMenu, binding_includeMorePolicies,
                    binding_includeNotifications, binding_includePolicies, binding_includeRecommended, binding_includeServices,
                    binding_includeTopBanners, binding_includeVideo, binding_includeVideoPlay, layoutHome, menuButton,
                    point1, point2, point3, point4, point5, progressBarRecommendedForYou, recommendedListRecycler,
                    binding_rlNotification, rvCharts, scrollViewLayout, tabBannersLayout, tabBottomBannersLayout,
                    tabChartGraphsLayout, toolBarTemp, tvCPIDMerger, tvDownloads, tvRecommendedForYou, viewOverlay,
                    viewPagerForBottomBanner, viewPagerForChartGraphs, viewPagerForTopBanner);
        }
        // Reached only through a break, after id has been set to the id of the failed lookup.
        // getResourceName returns a package:type/entry name; for example, a missing cardDownloads
        // gives a message ending in :id/cardDownloads, with the app package before the colon.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the NonNull contract on bind. The message names
        // only the first missing id, so restoring that view can expose the next missing one on the
        // following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
