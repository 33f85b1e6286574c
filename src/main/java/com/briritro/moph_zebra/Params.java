package com.briritro.moph_zebra;

public class Params {
	/**
	 * Set to 1 by AnimalsSelect.onCreate; MakeMorphing redirects there while it is 0.
	 */
	public static int a_preload = 0; // для более-менее ускоренного преложения, заранее закзагруженное активити
	/**
	 * 1 right after an interstitial is shown; the next exit or back resets it instead of showing
	 * another.
	 */
	public static int ads_was_show = 0; // было ли открыто рекламное полноэкранное обьявлегние
	
	/**
	 * Page 1..5; page holds (page_animals - 1) * 8.
	 */
	public static int page_animals = 1;
	public static int page = 0;// старт страницы с первого животного
	public static int max_animals = 39;// максимальное число животное
	
	/**
	 * page + slot (1..8) from AnimalsSelect.test; 0 until an animal is picked.
	 */
	public static int main_animal = 0; // важная скио переменная показывающая какое животное выбрано было
	
	/**
	 * Drawable names in display order, matched by substring "w<n>_": the underscore keeps w1 from
	 * matching w12, and "w9_w38_" serves both 9 and 38.
	 */
	public static String[] pets_p = { 
		// 1-ая группа
		"w1_","w1_0","w1_1","w1_2","w1_3","w1_4","w1_5","w1_6","w1_7","w1_w17_","w1_w33_",//1
		// вторая
		"w2_", "w2_0", "w2_w32_",//2
		// третья
		"w3_0", "w3_1","w3_2", "w3_3", "w3_w36_",//3
		// четвертая
		"w4_", "w4_0", "w4_1","w4_2", "w4_w20_",//4
		// пятая
		"w5_","w5_0", "w5_1","w5_2",//5
		// шестая
		"w6_", "w6_0", "w6_1","w6_2", "w6_3","w6_4", "w6_5",//6
		// седьмая
		"w7_","w7_w30_", "w7_w30_0", "w7_w30_1", "w7_w31_",//7
		// восьмая
		"w8_","w8_0", "w8_1","w8_2",//8
		// девятая
		"w9_","w9_0","w9_1","w9_2","w9_3","w9_4","w9_5","w9_w38_", "w9_w39_", "w9_w39_0",//9
		//десятая
		"w10_","w10_0","w10_1","w10_w29_",//10
		//одиннадцатая
		"w11_","w11_0",//11
		 //двенадцатая
		"w12_","w12_0","w12_1","w12_2","w12_3",//12
		//тринадцатая
		"w13_","w13_0","w13_1",//13
		//четырнадцатая
		"w14_","w14_0", "w14_w28_",//14
		//пятнадцатая живтая
		"w15_","w15_0",//15
		 //шестнадцатая животная
		"w16_0","w16_1","w16_w27_",//16
		//семнадцатая
		"w17_w21_w12_",//17
		"w18_",//18
		"w19_",//19
		"w20_",//20
		"w21_",//21
		"w22_",//22
		"w23_",//23
		//24
		"w24_","w24_0",//2 животных
		"w25_","w25_0","w25_1",//25- рыба
		"w26_",//26-кит
		"w32_",//32-черепаха
		"w34_","w34_0","w34_1",//34
		"w35_",//кошка
		"w37_",//37
		"w38_w9_"
	};
	
}
