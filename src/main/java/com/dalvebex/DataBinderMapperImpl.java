/*
 * Builds the generated data-binding object for an inflated layout, and translates layout tags and
 * bindable-property ids back into resource ids and names. A static SparseIntArray first narrows an
 * R.layout resource id to a small local number from 1 to 28. A switch on that number then checks
 * the root view's tag against the one string expected for that layout and constructs the matching
 * binding class. Two nested classes hold the reverse tables, tag to resource id and BR id to
 * property name, and each is filled by its static block the first time it is used. A layout added
 * here needs matching entries in the id table, the switch and the tag table, or one of the lookups
 * will miss it.
 */
package com.dalvebex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvebex.databinding.ActivityMainBindingImpl;
import com.dalvebex.databinding.ControllerAirportsBindingImpl;
import com.dalvebex.databinding.ControllerArticleBindingImpl;
import com.dalvebex.databinding.ControllerArticlesListBindingImpl;
import com.dalvebex.databinding.ControllerCategoriesBindingImpl;
import com.dalvebex.databinding.ControllerEntertainmentBindingImpl;
import com.dalvebex.databinding.ControllerEventsBindingImpl;
import com.dalvebex.databinding.ControllerMainBindingImpl;
import com.dalvebex.databinding.ControllerPlaylistBindingImpl;
import com.dalvebex.databinding.ControllerPodcastsBindingImpl;
import com.dalvebex.databinding.ControllerSmallPlayerBindingImpl;
import com.dalvebex.databinding.ControllerStationsBindingImpl;
import com.dalvebex.databinding.ControllerStubBindingImpl;
import com.dalvebex.databinding.ControllerWeatherBindingImpl;
import com.dalvebex.databinding.ControllerWebcamStreamBindingImpl;
import com.dalvebex.databinding.ControllerWebcamsBindingImpl;
import com.dalvebex.databinding.ControllerWebviewBindingImpl;
import com.dalvebex.databinding.IncludeDeveloperSettingsBindingImpl;
import com.dalvebex.databinding.IncludeMainContentBindingImpl;
import com.dalvebex.databinding.IncludeMenuBindingImpl;
import com.dalvebex.databinding.ItemArticleBindingImpl;
import com.dalvebex.databinding.ItemArticlesCategoryBindingImpl;
import com.dalvebex.databinding.ItemEventBindingImpl;
import com.dalvebex.databinding.ItemPlaylistBindingImpl;
import com.dalvebex.databinding.ItemPlaylistHeaderBindingImpl;
import com.dalvebex.databinding.ItemPodcastBindingImpl;
import com.dalvebex.databinding.ItemStationBindingImpl;
import com.dalvebex.databinding.ItemWebcamBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's layout ids to their generated binding classes.
 * 
 * {@link InnerBrLookup} maps {@link com.dalvebex.BR} ids to property names,
 * {@link InnerLayoutIdLookup} maps layout tags to layout resource ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key
   * and getDataBinder treats 0 as an unregistered layout. The numbers run from 1 to 28 with no
   * gaps, one for each case of the switch below.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_CONTROLLERAIRPORTS = 2;

  private static final int LAYOUT_CONTROLLERARTICLE = 3;

  private static final int LAYOUT_CONTROLLERARTICLESLIST = 4;

  private static final int LAYOUT_CONTROLLERCATEGORIES = 5;

  private static final int LAYOUT_CONTROLLERENTERTAINMENT = 6;

  private static final int LAYOUT_CONTROLLEREVENTS = 7;

  private static final int LAYOUT_CONTROLLERMAIN = 8;

  private static final int LAYOUT_CONTROLLERPLAYLIST = 9;

  private static final int LAYOUT_CONTROLLERPODCASTS = 10;

  private static final int LAYOUT_CONTROLLERSMALLPLAYER = 11;

  private static final int LAYOUT_CONTROLLERSTATIONS = 12;

  private static final int LAYOUT_CONTROLLERSTUB = 13;

  private static final int LAYOUT_CONTROLLERWEATHER = 14;

  private static final int LAYOUT_CONTROLLERWEBCAMSTREAM = 15;

  private static final int LAYOUT_CONTROLLERWEBCAMS = 16;

  private static final int LAYOUT_CONTROLLERWEBVIEW = 17;

  private static final int LAYOUT_INCLUDEDEVELOPERSETTINGS = 18;

  private static final int LAYOUT_INCLUDEMAINCONTENT = 19;

  private static final int LAYOUT_INCLUDEMENU = 20;

  private static final int LAYOUT_ITEMARTICLE = 21;

  private static final int LAYOUT_ITEMARTICLESCATEGORY = 22;

  private static final int LAYOUT_ITEMEVENT = 23;

  private static final int LAYOUT_ITEMPLAYLIST = 24;

  private static final int LAYOUT_ITEMPLAYLISTHEADER = 25;

  private static final int LAYOUT_ITEMPODCAST = 26;

  private static final int LAYOUT_ITEMSTATION = 27;

  /**
   * The last local number equals the count of layouts, 28, which is also the initial capacity
   * given to both layout tables.
   */
  private static final int LAYOUT_ITEMWEBCAM = 28;

  /**
   * Keyed by the app's R.layout resource id and valued by the local number above. Only the static
   * block below writes to it, so once the class is loaded this code only reads it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each put pairs one layout resource with its local number. A layout left out here makes
    // getDataBinder return null for it, even though its case exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.controller_airports, LAYOUT_CONTROLLERAIRPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.controller_article, LAYOUT_CONTROLLERARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.controller_articles_list, LAYOUT_CONTROLLERARTICLESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.controller_categories, LAYOUT_CONTROLLERCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.controller_entertainment, LAYOUT_CONTROLLERENTERTAINMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.controller_events, LAYOUT_CONTROLLEREVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.controller_main, LAYOUT_CONTROLLERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.controller_playlist, LAYOUT_CONTROLLERPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.controller_podcasts, LAYOUT_CONTROLLERPODCASTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.controller_small_player, LAYOUT_CONTROLLERSMALLPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.controller_stations, LAYOUT_CONTROLLERSTATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.controller_stub, LAYOUT_CONTROLLERSTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.controller_weather, LAYOUT_CONTROLLERWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.controller_webcam_stream, LAYOUT_CONTROLLERWEBCAMSTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.controller_webcams, LAYOUT_CONTROLLERWEBCAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.controller_webview, LAYOUT_CONTROLLERWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.include_developer_settings, LAYOUT_INCLUDEDEVELOPERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.include_main_content, LAYOUT_INCLUDEMAINCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.include_menu, LAYOUT_INCLUDEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.item_article, LAYOUT_ITEMARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.item_articles_category, LAYOUT_ITEMARTICLESCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.item_event, LAYOUT_ITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.item_playlist, LAYOUT_ITEMPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.item_playlist_header, LAYOUT_ITEMPLAYLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.item_podcast, LAYOUT_ITEMPODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.item_station, LAYOUT_ITEMSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvebex.R.layout.item_webcam, LAYOUT_ITEMWEBCAM);
  }

  /**
   * Builds the binding for a single root view. For example, with layoutId equal to
   * R.layout.item_station the lookup yields 27, and a view tagged "layout/item_station_0" gets a
   * new ItemStationBindingImpl. Unregistered layouts give null rather than an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A resource id that is absent from the table comes back as 0, the SparseIntArray default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero matches no case below, so the method skips to return null without reading the view's
    // tag at all.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout requires a tagged root view; an untagged one fails with a
      // RuntimeException before the switch runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string of the form layout/<name>_0 and throws
      // IllegalArgumentException quoting the received tag for anything else. This keeps a view
      // inflated from a different layout from being wrapped in the wrong binding class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // comparison instead of throwing ClassCastException.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLLERAIRPORTS: {
          if ("layout/controller_airports_0".equals(tag)) {
            return new ControllerAirportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for controller_airports is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLLERARTICLE: {
          if ("layout/controller_article_0".equals(tag)) {
            return new ControllerArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for controller_article is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLLERARTICLESLIST: {
          if ("layout/controller_articles_list_0".equals(tag)) {
            return new ControllerArticlesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for controller_articles_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLLERCATEGORIES: {
          if ("layout/controller_categories_0".equals(tag)) {
            return new ControllerCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for controller_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLLERENTERTAINMENT: {
          if ("layout/controller_entertainment_0".equals(tag)) {
            return new ControllerEntertainmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for controller_entertainment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLLEREVENTS: {
          if ("layout/controller_events_0".equals(tag)) {
            return new ControllerEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for controller_events is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLLERMAIN: {
          if ("layout/controller_main_0".equals(tag)) {
            return new ControllerMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for controller_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLLERPLAYLIST: {
          if ("layout/controller_playlist_0".equals(tag)) {
            return new ControllerPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for controller_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLLERPODCASTS: {
          if ("layout/controller_podcasts_0".equals(tag)) {
            return new ControllerPodcastsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for controller_podcasts is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLLERSMALLPLAYER: {
          if ("layout/controller_small_player_0".equals(tag)) {
            return new ControllerSmallPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for controller_small_player is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLLERSTATIONS: {
          if ("layout/controller_stations_0".equals(tag)) {
            return new ControllerStationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for controller_stations is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLLERSTUB: {
          if ("layout/controller_stub_0".equals(tag)) {
            return new ControllerStubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for controller_stub is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLLERWEATHER: {
          if ("layout/controller_weather_0".equals(tag)) {
            return new ControllerWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for controller_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLLERWEBCAMSTREAM: {
          if ("layout/controller_webcam_stream_0".equals(tag)) {
            return new ControllerWebcamStreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for controller_webcam_stream is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLLERWEBCAMS: {
          if ("layout/controller_webcams_0".equals(tag)) {
            return new ControllerWebcamsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for controller_webcams is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLLERWEBVIEW: {
          if ("layout/controller_webview_0".equals(tag)) {
            return new ControllerWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for controller_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDEVELOPERSETTINGS: {
          if ("layout/include_developer_settings_0".equals(tag)) {
            return new IncludeDeveloperSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_developer_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMAINCONTENT: {
          if ("layout/include_main_content_0".equals(tag)) {
            return new IncludeMainContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_main_content is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMENU: {
          if ("layout/include_menu_0".equals(tag)) {
            return new IncludeMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLE: {
          if ("layout/item_article_0".equals(tag)) {
            return new ItemArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLESCATEGORY: {
          if ("layout/item_articles_category_0".equals(tag)) {
            return new ItemArticlesCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_articles_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENT: {
          if ("layout/item_event_0".equals(tag)) {
            return new ItemEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYLIST: {
          if ("layout/item_playlist_0".equals(tag)) {
            return new ItemPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYLISTHEADER: {
          if ("layout/item_playlist_header_0".equals(tag)) {
            return new ItemPlaylistHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_playlist_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPODCAST: {
          if ("layout/item_podcast_0".equals(tag)) {
            return new ItemPodcastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_podcast is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATION: {
          if ("layout/item_station_0".equals(tag)) {
            return new ItemStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_station is invalid. Received: " + tag);
        }
        // This is the final case, and its local number 28 is the highest value
        // INTERNAL_LAYOUT_ID_LOOKUP can produce. Every registered layout therefore lands in some
        // case, which either returns a binding or throws.
        case  LAYOUT_ITEMWEBCAM: {
          if ("layout/item_webcam_0".equals(tag)) {
            return new ItemWebcamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_webcam is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since each case above
    // either returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose content is several root views; only the first view's tag is
   * examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // As in the single-view method, a registered layout whose first view has no tag fails with a
      // RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout is matched in this variant. Whenever no exception is thrown the result is null,
    // including for a tagged first view of a registered layout.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder by reading InnerLayoutIdLookup. For example,
   * "layout/item_station_0" gives R.layout.item_station, and an unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag would also end up as 0 through the map lookup. The early return skips that lookup
    // and avoids initializing the nested class just to answer null.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys runs InnerLayoutIdLookup's static block, which fills all 28
    // entries before get returns.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, which would throw NullPointerException for a tag
    // that is not in the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a BR id into its property name; for example, 1 becomes "station" and 0 becomes
   * "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the two registered ones, so callers
    // receive null for an unknown id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on; the list always holds exactly one, the data
   * binding library's base adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
 * 
 * Maps {@link com.dalvebex.BR} ids to the names of the bindable properties.
 */
private static class InnerBrLookup {
    /*package*/ static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
        // Both keys mirror the constants in BR, so a new bindable property needs a matching entry
        // here. Without it, convertBrIdToString returns null for that id.
        sKeys.put(0, "_all");
        sKeys.put(1, "station");
    }
  }

  /**
 * 
 * Maps layout tags to the layout resource ids.
 */
private static class InnerLayoutIdLookup {
    /*package*/ static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Keys must be identical to the literals compared in getDataBinder. A mismatch makes
      // getLayoutId return 0 for a tag that getDataBinder would accept, or the other way round.
      sKeys.put("layout/activity_main_0", com.dalvebex.R.layout.activity_main);
      sKeys.put("layout/controller_airports_0", com.dalvebex.R.layout.controller_airports);
      sKeys.put("layout/controller_article_0", com.dalvebex.R.layout.controller_article);
      sKeys.put("layout/controller_articles_list_0", com.dalvebex.R.layout.controller_articles_list);
      sKeys.put("layout/controller_categories_0", com.dalvebex.R.layout.controller_categories);
      sKeys.put("layout/controller_entertainment_0", com.dalvebex.R.layout.controller_entertainment);
      sKeys.put("layout/controller_events_0", com.dalvebex.R.layout.controller_events);
      sKeys.put("layout/controller_main_0", com.dalvebex.R.layout.controller_main);
      sKeys.put("layout/controller_playlist_0", com.dalvebex.R.layout.controller_playlist);
      sKeys.put("layout/controller_podcasts_0", com.dalvebex.R.layout.controller_podcasts);
      sKeys.put("layout/controller_small_player_0", com.dalvebex.R.layout.controller_small_player);
      sKeys.put("layout/controller_stations_0", com.dalvebex.R.layout.controller_stations);
      sKeys.put("layout/controller_stub_0", com.dalvebex.R.layout.controller_stub);
      sKeys.put("layout/controller_weather_0", com.dalvebex.R.layout.controller_weather);
      sKeys.put("layout/controller_webcam_stream_0", com.dalvebex.R.layout.controller_webcam_stream);
      sKeys.put("layout/controller_webcams_0", com.dalvebex.R.layout.controller_webcams);
      sKeys.put("layout/controller_webview_0", com.dalvebex.R.layout.controller_webview);
      sKeys.put("layout/include_developer_settings_0", com.dalvebex.R.layout.include_developer_settings);
      sKeys.put("layout/include_main_content_0", com.dalvebex.R.layout.include_main_content);
      sKeys.put("layout/include_menu_0", com.dalvebex.R.layout.include_menu);
      sKeys.put("layout/item_article_0", com.dalvebex.R.layout.item_article);
      sKeys.put("layout/item_articles_category_0", com.dalvebex.R.layout.item_articles_category);
      sKeys.put("layout/item_event_0", com.dalvebex.R.layout.item_event);
      sKeys.put("layout/item_playlist_0", com.dalvebex.R.layout.item_playlist);
      sKeys.put("layout/item_playlist_header_0", com.dalvebex.R.layout.item_playlist_header);
      sKeys.put("layout/item_podcast_0", com.dalvebex.R.layout.item_podcast);
      sKeys.put("layout/item_station_0", com.dalvebex.R.layout.item_station);
      // This is the last of 28 entries, one for each layout registered in
      // INTERNAL_LAYOUT_ID_LOOKUP, so both directions cover the same set of layouts.
      sKeys.put("layout/item_webcam_0", com.dalvebex.R.layout.item_webcam);
    }
  }
}
