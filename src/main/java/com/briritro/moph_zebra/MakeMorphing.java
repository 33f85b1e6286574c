package com.briritro.moph_zebra;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Steps one image at a time through every pets_p drawable containing the chosen animal's tag
 * "w<main_animal>_".
 */
public class MakeMorphing extends Activity {
	
	public static AdView mAdView;
	/**
	 * Never started as an activity; used only to reach showInterstitial, which works on the static
	 * ad set up in AnimalsSelect.onCreate.
	 */
	public static AnimalsSelect preloader = new AnimalsSelect();
	
	/**
	 * next_a is the 1-based pets_p position where the next forward scan starts, old_a where the next
	 * backward scan starts; if_yes marks that the current scan already showed a match.
	 */
	int imgID; int next_a = 1; int if_yes = 0; int old_a = 0;
	
	// переменные для диалоговых окошек
	final int DIALOG_1 = 1;
	final int DIALOG_2 = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.make_morphing);
		
		// 0 means AnimalsSelect has not run in this process and the shared ad does not exist yet,
		// so go there; this screen is not finished.
		if (Params.a_preload == 0){
			Intent e = new Intent(this, AnimalsSelect.class);
			startActivity(e);
		}
		else{
			start_func();
		}
	}// конец метода оин криета
	
	
	// выполнение при открытии окна
	private void start_func(){
		
		// ---------------------------- НАЧАЛО РЕКЛАМЫ -----------------------------
				//старт адов нижнего			
				mAdView = findViewById(R.id.adView1);
				mAdView.setAdListener(new Admob(this));
				  AdRequest adRequest1 = new AdRequest.Builder().build();
				  mAdView.loadAd(adRequest1);
				// ---------------------------- КОНЕЦ РЕКЛАМЫ -----------------------------
		
				find_img();
		
	}// конец метода старт фанк

	

	// стрелка вправо
	public void right_arrow(View a){
		// Clearing if_yes makes the next scan show its first match.
		if_yes = 0;
		// левая стрелка
		findViewById(getResources().getIdentifier("lb", "id", getPackageName()))
		.setVisibility(ImageView.VISIBLE);
    	find_img();
	}
	
	
	/**
	 * First match from next_a is shown and old_a set just before it; the next match becomes next_a and
	 * reveals the right arrow, else it stays hidden. E.g. main_animal 2: shows "w2_" at 12, old_a
	 * 11, next_a 13. Combined entries count too: 17 matches "w1_w17_".
	 */
	private void find_img(){
		// ищем по с строке нужную
		for (int i = next_a; i <= Params.pets_p.length; i++){
			 	// есть ли такой паттерн
			 	if (Params.pets_p[i - 1].contains("w"+Params.main_animal+"_")){
			 		if (if_yes != 0){
			 			next_a = i;
			 			System.out.println("a"+next_a);
			 			if_yes = 0;
			 			findViewById(getResources().getIdentifier("rb", "id", getPackageName()))
			 			.setVisibility(ImageView.VISIBLE);
			 			break;
			 		}
			 		old_a = i-1;
			 		System.out.println("old_a"+old_a);
					if_yes = 1;
			 			 	
				 	// основная картинка
				 	imgID=getResources().getIdentifier(Params.pets_p[i - 1], "drawable", getPackageName());
				 	((ImageView)findViewById(getResources().getIdentifier("main_img", "id", getPackageName())))
					.setImageResource(imgID);
					// правая стрелка
					findViewById(getResources().getIdentifier("rb", "id", getPackageName()))
					.setVisibility(ImageView.INVISIBLE);
			 	}
			 	
		}// конец цикла ищем нужную хуетень в строке
		
	}// конец метода фаид имг
	
	// стрелка влево
	public void find_img_back(View a){
		// Mirror of find_img going down from old_a: the first match is shown with next_a set just past
		// it, and an earlier match becomes old_a and shows the left arrow.
		if_yes = 0;
		// правая стрелка
		findViewById(getResources().getIdentifier("rb", "id", getPackageName()))
		.setVisibility(ImageView.VISIBLE);
		/// ищем по с строке нужную
		for (int i = old_a; i > 0; i--){
			 	// есть ли такой паттерн
			 	if (Params.pets_p[i - 1].contains("w"+Params.main_animal+"_")){
			 		if (if_yes != 0){
			 			old_a = i;
			 			if_yes = 0;
			 			findViewById(getResources().getIdentifier("lb", "id", getPackageName()))
			 			.setVisibility(ImageView.VISIBLE);
			 			break;
			 		}
					 next_a = i+1;
					if_yes = 1;
			 			 	
				 	// основная картинка
				 	imgID=getResources().getIdentifier(Params.pets_p[i - 1], "drawable", getPackageName());
				 	((ImageView)findViewById(getResources().getIdentifier("main_img", "id", getPackageName())))
					.setImageResource(imgID);
					// левая стрелка
					findViewById(getResources().getIdentifier("lb", "id", getPackageName()))
					.setVisibility(ImageView.INVISIBLE);
			 	}
			 	
		}// конец цикла ищем нужную хуетень в строке
	}
		
	//возврат назад к выбору животнов 
	public void back(View a){
		// Opens a new selection screen without finishing this one, then applies the alternating ad
		// rule through preloader.
		Intent e = new Intent(this, AnimalsSelect.class);
		startActivity(e);
		// показ рекламы
		if (Params.ads_was_show == 0){
			preloader.showInterstitial();
		}
		else{
			Params.ads_was_show = 0;
		}
	}
	
	// возврат к выбору животных при нажатии кнопки назад на телефоне
	   @Override
	    public void onBackPressed() {
		   // Same as back.
		   Intent e = new Intent(this, AnimalsSelect.class);
			startActivity(e);
			// показ рекламы
			if (Params.ads_was_show == 0){
				preloader.showInterstitial();
			}
			else{
				Params.ads_was_show = 0;
			}
			
	    }
	   
		// переходка по играм из гугл плэй 
		public void wp_func(View a){
				showDialog(DIALOG_1);
			}
		
		
		// переход на страницу этой игры в android market
		public void rate_func(View a){
			showDialog(DIALOG_2);
		}
		
		  // дилоговое окошко гугл плэя
	   	DialogInterface.OnClickListener myClickListener = new DialogInterface.OnClickListener() {
	   		public void onClick(DialogInterface dialog, int which) {
	   			switch (which) {
	   			// в гугл плей
	   			case Dialog.BUTTON_POSITIVE:
	   				// Each store listener acts only on the positive button; negative just
	   				// dismisses.
	   				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.morph_zebra_wp"));
	   	            startActivity(intent);
	   				break;
	   			}
	   		}
	   	};
	   	
	   	DialogInterface.OnClickListener myClickListener2 = new DialogInterface.OnClickListener() {
	   		public void onClick(DialogInterface dialog, int which) {
	   			switch (which) {
	   			// в гугл плей
	   			case Dialog.BUTTON_POSITIVE:
	   				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.moph_zebra"));
	   	            startActivity(intent);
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
	   	            adb.setTitle(R.string.exit_title3);// заголовок
	   	            adb.setMessage(R.string.exit_text3);// текст
	   	         adb.setIcon(R.drawable.gp_logo2);
	   	            adb.setPositiveButton(R.string.exit_gp3, myClickListener);// в плей
	   	            adb.setNegativeButton(R.string.exit_exit3, myClickListener);
	   	            return adb.create();
	   	        }
	   	        
	   	        if (id == DIALOG_2) {
	   	            AlertDialog.Builder adb = new AlertDialog.Builder(this);
	   	         adb.setTitle(R.string.exit_title_more4);// заголовок
	   	            adb.setMessage(R.string.exit_text_more4);// текст
	   	            adb.setIcon(R.drawable.gp_logo3);
	   	            adb.setPositiveButton(R.string.exit_gp_more4, myClickListener2);// в плей
	   	            adb.setNegativeButton(R.string.exit_exit2_more4, myClickListener2);
	   	            return adb.create();
	   	        }
	   	        return super.onCreateDialog(id);
	   	    }

}
