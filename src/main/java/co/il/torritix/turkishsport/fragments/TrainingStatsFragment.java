/*
 * Training statistics screen showing totals for distance, trainings and calories, one animated
 * horizontal bar per week, and a history list inside a sliding-up panel. onActivityCreated shows
 * the progress overlay, registers the fragment as the back-press listener, then fires two
 * requests. Their handlers fill trainingStats and historyItems and call updateStats and
 * setupHistoryList. The package-private fields are shared with those handlers and with
 * SlidePanelListener and HistoryItemClickListener. Within these classes, the overlay is hidden
 * again by updateStats once stats arrive.
 */
package co.il.torritix.turkishsport.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.adapters.HistoryAdapter;
import co.il.torritix.turkishsport.animations.BarAnimation;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.callbacks.BackPressedListener;
import co.il.torritix.turkishsport.callbacks.MainNavigator;
import co.il.torritix.turkishsport.entities.HistoryItem;
import co.il.torritix.turkishsport.entities.TrainingStats;
import co.il.torritix.turkishsport.entities.TrainingWeekStat;
import co.il.torritix.turkishsport.fonts.FontLoader;

import com.caverock.androidsvg.SVGImageView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;

public class TrainingStatsFragment extends BaseFragment implements BackPressedListener
{	
		/**
		 * Log tag shared with SlidePanelListener.
		 */
		protected static final String TAG = "HistoryListFragment";
		
		protected ApiClient2 api;
			
		/**
		 * historyAdapter, historyItems and trainingStats are written by the response handlers and
		 * setupHistoryList, and read by the click listener and updateStats; they stay null until
		 * the matching response succeeds.
		 */
		HistoryAdapter historyAdapter; 
		ArrayList<HistoryItem> historyItems;
		TrainingStats trainingStats;
		
		protected FontLoader fonts;
		
		/**
		 * progressContainer is the overlay toggled by applyProgressState; progressHidden starts
		 * true, so the applyProgressState(false) call from onActivityCreated is not skipped by its
		 * same-state check.
		 */
		private RelativeLayout progressContainer;
		/**
		 * Package-private so StatsResponseHandler can hide it when stats cannot be loaded.
		 */
		ProgressBar loadingBar;
		
		// properties
		private boolean progressHidden = true;
		
		private SlidingUpPanelLayout slidingLayout;
		
		/**
		 * Read by SlidePanelListener to swap the calendar image and toggle the coffee icon as the
		 * panel moves.
		 */
		SVGImageView calendarIcon, coffeeIcon;
		
		private TextView distanceText,trainingText,caloriesText;
		private LinearLayout barsLayout;
		
		private ListView historyList; 
		
		@Override
		public void onAttach(Activity activity)
		{
			super.onAttach(activity);
			
			// Both helpers are created on attach, before onCreateView uses fonts and
			// onActivityCreated uses api.
			fonts = new FontLoader(activity);
			api = new ApiClient2(getActivity());
		}	  
		  	  	  
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View parentView = inflater.inflate(R.layout.elite_turkish_training_stats_layout, container, false);
			applyTypeface(parentView);		
			
			progressContainer = (RelativeLayout) parentView.findViewById(R.id.progressContainer);
			loadingBar = (ProgressBar) parentView.findViewById(R.id.loadingProgress);		
					
			barsLayout = (LinearLayout)parentView.findViewById(R.id.dynamicLinearLayout);
			calendarIcon = (SVGImageView)parentView.findViewById(R.id.calendarUpOrDownImage);
			coffeeIcon = (SVGImageView)parentView.findViewById(R.id.coffeBeanIconMain);		
		    slidingLayout = (SlidingUpPanelLayout) parentView.findViewById(R.id.sliding_layout);
		    
		    // Panel events drive the icon changes in SlidePanelListener.
		    slidingLayout.setPanelSlideListener(new SlidePanelListener(this));		    
		    
		    distanceText = (TextView)parentView.findViewById(R.id.distanceText);
		    trainingText = (TextView)parentView.findViewById(R.id.trainingText);
		    caloriesText = (TextView)parentView.findViewById(R.id.caloriesText);
		    
		    TextView distanceLabelText = (TextView)parentView.findViewById(R.id.distanceLabelText);
		    TextView trainingLabelText = (TextView)parentView.findViewById(R.id.trainingLabelText);
		    TextView caloriesLabelText = (TextView)parentView.findViewById(R.id.caloriesLabelText);
		    
		    distanceLabelText.setTypeface(fonts.getBoldTypeface()); 
		    trainingLabelText.setTypeface(fonts.getBoldTypeface()); 
		    caloriesLabelText.setTypeface(fonts.getBoldTypeface()); 		    
		    
		    historyList = (ListView)parentView.findViewById(R.id.historyList);
		    
		    historyList.setOnItemClickListener(new HistoryItemClickListener(this));
			
			return parentView;
		}
				
		@Override
		public void onActivityCreated(Bundle savedInstanceState)
		{
			super.onActivityCreated(savedInstanceState);
			
			// The overlay is shown before the requests start, and the sliding layout stays
			// non-clickable until updateStats hides it.
			setProgressHidden(false);
	
			// execute registers this fragment with mainNavigator so back presses can first
			// collapse an open panel.
			execute();
			
			// Each handler updates only its own part of the screen, so the order in which the two
			// responses arrive does not matter here.
			loadTrainingStats();
						
			loadHistory();			
			
		}
		
		@Override
		public void onStart() {
			super.onStart();
			
			analyticsTracker.trackScreen("TrainingStats");
		}
		
		private void loadTrainingStats(){
			api.getTrainingStats(new StatsResponseHandler(this, getActivity(), false));
		}
		
		private void loadHistory(){
			api.getTrainingHistory(new HistoryResponseHandler(this, getActivity(), false));
		}
		
		/**
		 * Fills the totals and rebuilds the weekly bar chart from trainingStats, then hides the
		 * progress overlay; it does nothing while trainingStats is null.
		 */
		protected void updateStats() {		    
		    
		    if(trainingStats != null){
		    	
		    	double distanceTotal = trainingStats.getTotalDistance();
		    	int trainingTotal = trainingStats.getTotalTrainings();
		    	int caloriesTotal = trainingStats.getTotalCalories();
		    	
		    	distanceText.setText(Double.toString(distanceTotal));
		    	trainingText.setText(Integer.toString(trainingTotal));
		    	caloriesText.setText(Integer.toString(caloriesTotal));
		    			
		    	ArrayList<RelativeLayout> bars = new ArrayList<RelativeLayout>();
		    	
				// With no weekly stats the existing bars are left as they are, and only the totals
				// and the overlay change.
				if(trainingStats.getTrainingWeekStats().size() > 0){
		    		
		    		Display display = ((WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		    	    			    
		    	    Point size = new Point();
		    	    // Display.getSize exists from HONEYCOMB_MR2; older versions fall back to
		    	    // getWidth and getHeight.
		    	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
		    	    {
		    	        display.getSize(size);
		    	    }
		    	    else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2)
		    	    {
		    	        size.x = display.getWidth();
		    	        size.y = display.getHeight();
		    	    }
		    	    
		    		// Bars may use the screen width minus the week label column and its right
		    		// margin; for example, a 1080 px screen with a 200 px column and a 20 px
		    		// margin leaves 860 px.
		    		int maxWidthToDraw = size.x - 
		    				getResources().getDimensionPixelSize(R.dimen.elite_turkish_bar_item_container_week_width) -
		    				getResources().getDimensionPixelSize(R.dimen.elite_turkish_bar_item_container_week_margin_right);
		    	
		    		// Clears the bars from any earlier call so a refresh does not stack
		    		// duplicates.
		    		barsLayout.removeAllViews();		    		
		    			    		
		    		LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
		    				LayoutParams.WRAP_CONTENT);
		    		
		    		// extract maxTrainings
		    		int maxTrainings = 0;
		    		// The busiest week sets the scale and gets the full maxWidthToDraw.
		    		for(int i = 0; i < trainingStats.getTrainingWeekStats().size(); ++i){		    							    			
		    			maxTrainings = Math.max(maxTrainings, trainingStats.getTrainingWeekStats().get(i).getTotalTrainings());
		    		}
		    	
		    		for(int i = 0; i < trainingStats.getTrainingWeekStats().size(); ++i){		    							    			
		    			
		    			TrainingWeekStat trainingWeekStat = trainingStats.getTrainingWeekStats().get(i);		    						    					    										    					
		    								    					    				    					
		    			View weekBarContainer = getActivity().getLayoutInflater().inflate(
		    					R.layout.elite_turkish_horizonal_bar_item, barsLayout, false);				
		    						    					
		    			RelativeLayout barContainer = (RelativeLayout)weekBarContainer.findViewById(R.id.barContainer);		    			
		    			TextView numberText = (TextView)weekBarContainer.findViewById(R.id.numberText);
		    			TextView weekText = (TextView)weekBarContainer.findViewById(R.id.weekText);
		    			
		    			numberText.setTypeface(fonts.getRegularTypeface());
		    			weekText.setTypeface(fonts.getRegularTypeface());
		    			
		    			numberText.setText(Integer.toString(trainingWeekStat.getTotalTrainings()));
		    			
		    			weekText.setText(getString(R.string.elite_turkish_training_history_week_label)+" "+trainingWeekStat.getWeekNumber());
		    				    			
		    			// bar width is proportional to the busiest week
		    			int numberTrainings = trainingWeekStat.getTotalTrainings();
		    			// Example: 3 trainings against a maximum of 6 with 860 px available gives
		    			// 3 / 6 * 860 = 430 px. The double cast keeps the ratio from truncating to
		    			// 0, and if every week has 0 trainings, 0.0 / 0 is NaN, which the int cast
		    			// turns into width 0.
		    			int width = (int)((double)numberTrainings / maxTrainings * maxWidthToDraw);
		    			
		    			int height = getResources().getDimensionPixelSize(R.dimen.elite_turkish_bar_item_height);
		    			
		    			// The bar's layout width starts at 0; the BarAnimation is given 0 and the
		    			// computed width along with the item height, and setFillAfter keeps the
		    			// animation's end state applied once it finishes.
		    			LayoutParams weekContainerParams = new RelativeLayout.LayoutParams(0,height);
		    			
		    			int top = getResources().getDimensionPixelSize(R.dimen.elite_turkish_bar_item_container_top_margin);
			    		
		    			weekContainerParams.setMargins(0, top, 0, 0);
		    				    			
		    			barContainer.setLayoutParams(weekContainerParams);		    			
		    			
		    			BarAnimation barAnimation = new BarAnimation(barContainer, 0,height, width, height);
		    			
		    			barContainer.setAnimation(barAnimation);		    		
		    			
		    			barAnimation.setFillAfter(true);		    			
		    			
		    			bars.add(barContainer);
		    			
		    			barsLayout.addView(weekBarContainer,params);
		    		}
		    	}	
				
				// Animations are started only after every row has been attached.
				if(bars != null){
					for(int i=0;i<bars.size();i++)
						bars.get(i).getAnimation().start();
				}
				
				// This is the call that removes the overlay shown in onActivityCreated.
				setProgressHidden(true);
			}
		}
		
		/**
		 * Shared by the animated and instant setters; a request for the current state returns
		 * early, so repeated calls neither restart the fade nor change clickability.
		 */
		public void applyProgressState(boolean isHidden, boolean animated)
		{
			if(progressHidden == isHidden)
				return;

			progressHidden = isHidden;
			if(progressHidden)
			{
				if(animated)
					progressContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
				
				// The sliding layout is clickable only while the overlay is hidden.
				slidingLayout.setClickable(true);
				progressContainer.setVisibility(View.GONE);
			}
			else
			{
				if(animated)
					progressContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
				
				slidingLayout.setClickable(false);
				progressContainer.setVisibility(View.VISIBLE);
			}
		}
		
		@Override
		public void execute()
		{
			mainNavigator.setOnBackPressedListener(this);			
		}	

		@Override
		public String getTitle()
		{
			return getString(R.string.elite_turkish_training_stats_actionbar_title);
		}
		
		/**
		 * Hide or show a progress animation over the training stats.
		 * 
		 * @param isHidden
		 *            true to hide false to show.
		 */
		public void setProgressHidden(boolean isHidden)
		{
			applyProgressState(isHidden, true);
		}

		/**
		 * Hide or show a progress animation over the training stats, without
		 * animations.
		 * 
		 * @param isHidden
		 *            true to hide false to show.
		 */
		public void setProgressHiddenInstant(boolean isHidden)
		{
			applyProgressState(isHidden, false);
		}
		
		/**
		 * Builds a new adapter on every call, so each successful history response replaces the
		 * list's contents.
		 */
		protected void setupHistoryList()
		{
			historyAdapter = new HistoryAdapter(getActivity());
			historyAdapter.setHistoryItems(historyItems);
			
			historyList.setAdapter(historyAdapter);
		}
		
		void openFragment(Fragment fragment)
		{
			// Ignores the request when detached or when the host is not a MainNavigator, so a late
			// tap after leaving the screen does nothing.
			if(getActivity() != null && getActivity() instanceof MainNavigator)
				((MainNavigator)getActivity()).switchContent(fragment);
		}
		
		@Override
		public boolean onBackPressed() {
			
			// An expanded or anchored panel is collapsed and true reports the press as handled;
			// otherwise false is returned for the caller to handle the press.
			if(slidingLayout != null && slidingLayout.isPanelExpanded() || slidingLayout.isPanelAnchored()){
				slidingLayout.collapsePanel();
				return true;
			}
			
			return false;
		}
}
