/*
 * Shows a three-page image guide in a ViewPager, with a button to MainActivity that appears only
 * on the last page. The page views are built once into pageview, and the adapter adds and removes
 * those same view objects as the user swipes.
 */
package com.app.fire.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.app.fire.MainActivity;
import com.app.fire.R;

import java.util.ArrayList;
import java.util.List;

public class WelcomeGuideAct extends Activity{

	private Button button;
	private ViewPager viewPager;
	private List<View> pageview;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//去除标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);  

		setContentView(R.layout.welcome);
		viewPager=(ViewPager) findViewById(R.id.welcome_pager);
		button=(Button) findViewById(R.id.welomt_bt);
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(getBaseContext(), MainActivity.class));
				// The guide is finished so that pressing back from MainActivity does not return to
				// it.
				finish();
				
			}
		});
		
		initviewpager();
		
	}
	public void initviewpager(){
		pageview =new ArrayList<View>();
		//创建三个view存放三张引导页
		ImageView imageView1 = new ImageView(this);
		//设置第一张引导图
		imageView1.setImageResource(R.drawable.guide_1);
		pageview.add(imageView1);
		//创建第二个页面
		ImageView imageView2 = new ImageView(this);
		imageView2.setImageResource(R.drawable.guide_2);
		pageview.add(imageView2);
		
		//创建第三个页面
		ImageView imageView3 = new ImageView(this);
		imageView3.setImageResource(R.drawable.guide_3);
		pageview.add(imageView3);
		
		//导航引导适配器
		MyPagerAdapter myadapter = new MyPagerAdapter();
		//适配器配置完后，将适配器设置到ViewPager中
		viewPager.setAdapter(myadapter);
		//页面切换监听：显示到最后一个页面时按钮可见，否则隐藏
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int arg0) {
				// Index 2 is the third and last of the pages added to pageview.
				if(arg0==2){
					button.setVisibility(View.VISIBLE);
				}else {
					button.setVisibility(View.GONE);
				}
				
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
		
	}

	/**
	 * instantiateItem returns the page view itself as its key, which is why isViewFromObject can
	 * compare by identity.
	 */
	class MyPagerAdapter extends PagerAdapter{

		@Override
		public int getCount() {
			return pageview.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0==arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			
				container.removeView(pageview.get(position));
		
			
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(pageview.get(position));
			return pageview.get(position);
			
		}
		
	}
	

	
	
	

}
