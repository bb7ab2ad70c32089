// Stand-in for the Flutter embedding's FlutterFragment (io.flutter; the Flutter host is not served by any registry
// here and the project has no Dart code): a Fragment showing an empty FlutterView attached to the engine cached
// under the id it was built with (withCachedEngine), or to an engine of its own started on "main".
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterFragment extends Fragment {

    protected static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";

    /** Builds a FlutterFragment (or the given subclass) bound to a cached engine. */
    public static class CachedEngineFragmentBuilder {
        private final Class<? extends FlutterFragment> fragmentClass;
        private final String engineId;

        protected CachedEngineFragmentBuilder(Class<? extends FlutterFragment> fragmentClass, String engineId) {
            this.fragmentClass = fragmentClass;
            this.engineId = engineId;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment> T build() {
            try {
                T fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
                Bundle args = new Bundle();
                args.putString(ARG_CACHED_ENGINE_ID, engineId);
                fragment.setArguments(args);
                return fragment;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not instantiate FlutterFragment subclass (" + fragmentClass.getName() + ")", e);
            }
        }
    }

    public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
        return new CachedEngineFragmentBuilder(FlutterFragment.class, engineId);
    }

    private FlutterEngine flutterEngine;
    private boolean ownsEngine;
    private FlutterView flutterView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (flutterEngine == null) {
            String engineId = getArguments() != null ? getArguments().getString(ARG_CACHED_ENGINE_ID) : null;
            if (engineId != null) {
                flutterEngine = FlutterEngineCache.getInstance().get(engineId);
                if (flutterEngine == null) {
                    throw new IllegalStateException("The requested cached FlutterEngine did not exist in the FlutterEngineCache: '" + engineId + "'");
                }
            } else {
                flutterEngine = new FlutterEngine(context);
                flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
                ownsEngine = true;
            }
        }
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        flutterView = new FlutterView(requireContext());
        flutterView.attachToFlutterEngine(flutterEngine);
        return flutterView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (flutterEngine != null) {
            flutterEngine.getLifecycleChannel().appIsResumed();
        }
    }

    /**
     * There is no onStop here, so this fragment never reports the paused state. Flutter's fragment
     * sends appIsPaused when it stops.
     */
    @Override
    public void onPause() {
        if (flutterEngine != null) {
            flutterEngine.getLifecycleChannel().appIsInactive();
        }
        super.onPause();
    }

    @Override
    public void onDetach() {
        detachFromFlutterEngine();
        super.onDetach();
    }

    /** Lets go of the engine when the fragment goes away (an engine of its own is destroyed). */
    public void detachFromFlutterEngine() {
        if (flutterView != null) {
            flutterView.detachFromFlutterEngine();
        }
        if (flutterEngine != null) {
            flutterEngine.getLifecycleChannel().appIsDetached();
            if (ownsEngine) {
                flutterEngine.destroy();
            }
            flutterEngine = null;
        }
    }

    /** Back pressed in the host activity: asks Dart to pop a route. */
    public void onBackPressed() {
        if (flutterEngine != null) {
            flutterEngine.getNavigationChannel().popRoute();
        }
    }
}
