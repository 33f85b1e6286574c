package com.briritro.moph_zebra;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Picker screen: pages of eight animal slots, an exit dialog, and the full-screen ad that
 * MakeMorphing also shows.
 */
public class AnimalsSelect extends Activity {

	
	public static final String LEVELS_ = "levels_params";// параметры уровней
	public static final String ADS_NEW = "adsnew_open";// тотальная реклама, новая
	public static final String ADS_NEW_END = "adsnewend_open";// при выходе
	
	public static SharedPreferences lSettings;
	SharedPreferences.Editor editor;
	
	InternetConnect int_connect;
	
	Integer imegeId = 0;
	
	//реклама
		public static AdView mAdView; 
		/**
		 * Static so MakeMorphing can show it through its own AnimalsSelect object;
		 * showInterstitial and loadInterstitial use only this field.
		 */
		public	static InterstitialAd mInterstitialAd;
		
	// переменные для диалоговых окошек
		final int DIALOG_1 = 1;
		final int DIALOG_2 = 2;
		Boolean if_internet_ok = false; 
		
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.animals_select);
		
		// Marks that this screen has been created in this process; MakeMorphing redirects here
		// while it is still 0.
		Params.a_preload = 1;
		
		// ---------------------------- НАЧАЛО РЕКЛАМЫ -----------------------------
		start_admob();
		//нижняя
		mAdView = findViewById(R.id.adView1);
		mAdView.setAdListener(new Admob(this));
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		int_connect = new InternetConnect(getApplicationContext());
		if_internet_ok = int_connect.isConnectingToInternet();
		// ---------------------------- КОНЕЦ РЕКЛАМЫ -----------------------------

		// сохранения последних уровней
		lSettings = getSharedPreferences(LEVELS_, Context.MODE_PRIVATE);
        editor = lSettings.edit();
		
		// Params.page is static, so coming back to this screen redraws the page last viewed, not
		// the first one.
		set_animals(Params.page);
	}



	// подготовка полноэкранной рекламы
	 public void start_admob(){
		
			// начало рекламы во весь экран этого вб
			 mInterstitialAd = new InterstitialAd(this);
		
			// привязка впаблишереного id 
			 mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_big));
		
		// слушатель того как закрыто окошко рекламы
		 mInterstitialAd.setAdListener(new AdListener() {
		
		 // Loading again on close keeps a fresh ad ready for the next showInterstitial call.
		 @Override
			public void onAdClosed() {
		    // загрузка следующей рекламы, если окошко было закрыто
				 loadInterstitial();
			}
		 });
			
		// загрузка рекламы
		 loadInterstitial();
	}
		

		// показ рекламы, если она готова
		 public void showInterstitial() {
		    // покажи рекламу если она загружена
		    if ( (mInterstitialAd != null) && (mInterstitialAd.isLoaded()) ) {
			    // Shows only a fully loaded ad, otherwise starts a load so a later call can show
			    // one. The flag makes the next exit or back skip the ad.
			    mInterstitialAd.show();
			    Params.ads_was_show = 1;
			 }
			 else {
			 	// загрузка рекламы
			    loadInterstitial();
			}
		 }
		
		
		
		// загрузка полноэкранной рекламы, если она ещё не грузится и не загружена
		 public void loadInterstitial(){
			 
			 
			// Needs start_admob to have created mInterstitialAd first. Skipping while loading or
			// loaded avoids overlapping requests and keeps a ready ad.
			if (mInterstitialAd.isLoading() || mInterstitialAd.isLoaded()){
			    return;	
			}
			
			
			//рекламу будет грузить
			AdRequest adRequest = new AdRequest.Builder().build();
			// начало загрузки рекламы во весь экран контекстного вб
			 mInterstitialAd.loadAd(adRequest);
		
		 }
		
			
		
		
		
		

		// для новых вызванных животных, расставить их
		private void set_animals(int p_animals){
			
			// Slot a (1..8) shows animal a + p_animals, found by name: views a<n>, w<n>, t<n>,
			// drawable w<n>, string t<n>. Slots past max_animals are hidden, e.g. page 32 shows
			// 33..39 and hides slot 8 (40).
			for (int a = 1; a < 9; a++){
				
				// чтобы начинался с некоторой конкретной картинки
				int total_a = a + p_animals;
				
				if (total_a > Params.max_animals){
					findViewById(getResources().getIdentifier("a"+a, "id", getPackageName())).setVisibility(AbsoluteLayout.INVISIBLE);
				}
				else{
					findViewById(getResources().getIdentifier("a"+a, "id", getPackageName())).setVisibility(AbsoluteLayout.VISIBLE);
		    		 // назначаем других зверушек
		    		 imegeId=getResources().getIdentifier("w"+total_a, "drawable", getPackageName()); 
		    		// локализация изображений
		    		findViewById(getResources().getIdentifier("w"+a, "id", getPackageName()))
		    		.setBackgroundResource(imegeId);
		    		
		    		// текст (название животного)
		    		((TextView)findViewById(getResources().getIdentifier("t"+a, "id", getPackageName())))
			 		.setText(getResources().getIdentifier("t"+total_a, "string", getPackageName()));

				}// конец определеня может ли быть значение анимлсов максамум

	    		// кнопки стрелок
	    		//left arrow
	    		if (p_animals >= 8){
	    			findViewById(getResources().getIdentifier("lb", "id", getPackageName()))
	    			.setVisibility(ImageView.VISIBLE);
	    		}// right arrow
	    		// Right arrow is hidden on page 32; the check above shows the left arrow from page
	    		// 8 on, so a screen made again on any later page can go back.
	    		if (p_animals > 24){
	    			findViewById(getResources().getIdentifier("rb", "id", getPackageName()))
	    			.setVisibility(ImageView.INVISIBLE);
	    		}

				
				
			}// конец цикла for
			
		}

		
		
		// выбрали картинку
		public void test(View a){
			// Slot n picks animal Params.page + n, as numbered in set_animals; e.g. page 16, slot
			// w3 gives 19. Any other view id leaves main_animal unchanged.
			switch (a.getId()) {
		    case R.id.w1: 
		    	Params.main_animal = Params.page + 1;
		        break;
		    case R.id.w2: 
		    	Params.main_animal = Params.page + 2;
		    	break;
		    case R.id.w3: 
		    	Params.main_animal = Params.page + 3;
		    	break;
		    case R.id.w4: 
		    	Params.main_animal = Params.page + 4;
		    	break;
		    case R.id.w5: 
		    	Params.main_animal = Params.page + 5;
		        break;
		    case R.id.w6: 
		    	Params.main_animal = Params.page + 6;
		    	break;
		    case R.id.w7: 
		    	Params.main_animal = Params.page + 7;
		    	break;
		    case R.id.w8: 
		    	Params.main_animal = Params.page + 8;
		        break;
			} 
			// Preview uses drawable w<main_animal>, the same image the slot shows; the create
			// button is enabled once an animal is picked.
			imegeId=getResources().getIdentifier("w"+Params.main_animal, "drawable", getPackageName()); 
			((ImageView)findViewById(getResources().getIdentifier("main_animal", "id", getPackageName())))
			.setImageResource(imegeId);
			 
			// enable create button
			findViewById(getResources().getIdentifier("morph_btn", "id", getPackageName()))
			.setEnabled(true);
		}
		
		// создание морфинга = переход на окно
		public void go_morph(View a){
			Intent e = new Intent(this, MakeMorphing.class);
			startActivity(e);
		}
		
		// переход на новые зверушки
		public void new_animals(View a){
			
			// page_animals runs 1..5 and page is (page_animals - 1) * 8: 1→0, 2→8, 3→16, 4→24,
			// 5→32. Left on page 1 or right on page 5 matches no case and does nothing.
			switch (a.getId()) {
		    case R.id.lb://left
		    	switch (Params.page_animals) {
		        // Returning to the first page hides the left arrow.
		        case 2:
		        	findViewById(getResources().getIdentifier("lb", "id", getPackageName()))
		        	.setVisibility(AbsoluteLayout.INVISIBLE);
		        	Params.page_animals--;
					Params.page = 0; 
			    	set_animals (Params.page);
			    	break;
		        case 3:
		        	Params.page_animals--;
					Params.page = 8; 
			    	set_animals (Params.page);
			    	break;
		        case 4:
		        	Params.page_animals--;
					Params.page = 16; 
			    	set_animals (Params.page);
			    	break;
		        // Leaving the last page shows the right arrow again.
		        case 5:
		        	Params.page_animals--;
		        	findViewById(getResources().getIdentifier("rb", "id", getPackageName()))
		        	.setVisibility(AbsoluteLayout.VISIBLE);
					Params.page = 24; 
			    	set_animals (Params.page);
			    	break;
		        }
		    break;
		    case R.id.rb://right
		    	switch (Params.page_animals) {
		        // Leaving the first page shows the left arrow.
		        case 1:
		        	findViewById(getResources().getIdentifier("lb", "id", getPackageName()))
		        	.setVisibility(AbsoluteLayout.VISIBLE);
		        	Params.page_animals++;
					Params.page = 8; 
			    	set_animals (Params.page);
			    	break;
		        case 2:
		        	Params.page_animals++;
					Params.page = 16; 
			    	set_animals (Params.page);
			    	break;
		        case 3:
		        	Params.page_animals++;
					Params.page = 24; 
			    	set_animals (Params.page);
			    	break;
		        // Reaching the last page scrolls the strip back to its left edge and hides the
		        // right arrow.
		        case 4:
		        	((HorizontalScrollView)findViewById(getResources().getIdentifier("scroll", "id", getPackageName()))).fullScroll(View.FOCUS_LEFT);
		        	Params.page_animals++;
		        	findViewById(getResources().getIdentifier("rb", "id", getPackageName()))
		        	.setVisibility(AbsoluteLayout.INVISIBLE);
					Params.page = 32; 
			    	set_animals (Params.page);
			    	break;
		        }
		    break;   
			}
			
		}// конец метода перехода на новые и новые зверушки
		
		
		
		 // выйти - после нажатия на кнопку эксит
		 public void exit_func(View a){
			// The dialog opens every time, but after an ad is shown the next call only clears the
			// flag, so at most every other exit shows an ad.
			showDialog(DIALOG_1);
			// показ рекламы
			if (Params.ads_was_show == 0){
				showInterstitial();
			}
			else{
				Params.ads_was_show = 0;
			}
			 
		}
		// диалог выхода при нажатии кнопки назад на телефоне
		   @Override
		    public void onBackPressed() {
		   	// Same exit dialog and alternating ad rule as exit_func.
		   	showDialog(DIALOG_1);
		   	// показ рекламы
			if (Params.ads_was_show == 0){
				showInterstitial();
			}
			else{
				Params.ads_was_show = 0;
			}
		    }
		   
		   // переходка по играм из гугл плэй 
			public void more_games(View a){
					showDialog(DIALOG_2);
				}
		 
			  // дилоговое окошко выхода
		   	DialogInterface.OnClickListener myClickListener = new DialogInterface.OnClickListener() {
		   		public void onClick(DialogInterface dialog, int which) {
		   			switch (which) {
		   			// Positive sends the user to the home screen with a new-task intent; this
		   			// activity is not finished. Negative only dismisses.
		   			case Dialog.BUTTON_POSITIVE:
		   				// выходим из игры на домашний экран
		   				 Intent startMain = new Intent(Intent.ACTION_MAIN);
		   				    startMain.addCategory(Intent.CATEGORY_HOME);
		   				    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		   				    startActivity(startMain);
		   				break;
		   			}
		   		}
		   	};
		   	
		   	
		   	// старт дилогового окошка для разных случаев
		   	   @Override
		   	    protected Dialog onCreateDialog(int id) {
		   	        // showDialog builds each id once here and reuses that dialog afterwards.
		   	        if (id == DIALOG_1) {
		   	            AlertDialog.Builder adb = new AlertDialog.Builder(this);
		   	            adb.setTitle(R.string.exit_title);// заголовок
		   	            adb.setMessage(R.string.exit_text);// текст
		   	            adb.setIcon(R.drawable.gp_logo);
		   	            adb.setPositiveButton(R.string.exit_gp, myClickListener);
		   	            adb.setNegativeButton(R.string.exit_exit, myClickListener);
		   	            return adb.create();
		   	        }
		   	        
		   	        if (id == DIALOG_2) {
		   	            AlertDialog.Builder adb = new AlertDialog.Builder(this);
		   	            adb.setTitle(R.string.exit_title_more);// заголовок
		   	            adb.setMessage(R.string.exit_text_more);// текст
		   	            adb.setIcon(R.drawable.gp_logo1);
		   	            adb.setPositiveButton(R.string.exit_gp_more, myClickListener2);// в плей
		   	            adb.setNegativeButton(R.string.exit_exit2_more, myClickListener2);
		   	            return adb.create();
		   	        }
		   	        
		   	        return super.onCreateDialog(id);
		   	    }
		   	 
		   	 // дилоговое окошко гугл плэя для more games
		   	   	DialogInterface.OnClickListener myClickListener2 = new DialogInterface.OnClickListener() {
		   	   		public void onClick(DialogInterface dialog, int which) {
		   	   			switch (which) {
		   	   			// в гугл плей
		   	   			case Dialog.BUTTON_POSITIVE:
		   	   				// Needs an app that handles market: links, otherwise startActivity
		   	   				// throws ActivityNotFoundException.
		   	   				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExampleGames"));
		   	   	            startActivity(intent);
		   	   				break;
		   	   			}
		   	   		}
		   	   	};
				
		   	public void privacy_func(View a){
				Intent e = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/document/d/1DkSIuSwZaoQXD9iGOmLkAoL7xaX578TDdvhLEHTbfRU"));
				startActivity(e);
			}

}
