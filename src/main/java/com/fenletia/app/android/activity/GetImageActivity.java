/*
 * Lets the user pick an image from a grid. GetImageUtil loads the local photo list, and
 * GetImageAdapter shows a camera entry at position 0 followed by the photos. Tapping the camera
 * entry opens PhotographActivity, and tapping a photo opens PicActivity with its absolute path as
 * the filePath extra.
 */
package com.fenletia.app.android.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.fenletia.app.android.R;
import com.fenletia.app.android.adapter.GetImageAdapter;
import com.fenletia.app.android.bean.PhotoInfo;
import com.fenletia.app.android.utils.GetImageUtil;

import java.util.List;

public class GetImageActivity extends BaseActivity  implements View.OnClickListener ,AdapterView.OnItemClickListener{
	/**
	 * Kept so onItemClick can map a grid position back to a photo.
	 */
	private List<PhotoInfo> photoList ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.get_iamge);
		initView();
	}
	
	private void initView(){
		findViewById(R.id.back_btn).setOnClickListener(this);
		GridView imageGrid = (GridView)findViewById(R.id.image_grid);
		photoList =new GetImageUtil().getImage(this);
		GetImageAdapter adapter  = new GetImageAdapter(this, photoList);
		// A fully transparent selector hides the grid's default highlight on touch.
		imageGrid.setSelector(new ColorDrawable(0x00000000));
		imageGrid.setAdapter(adapter);
		imageGrid.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back_btn:
			finish();
			break;
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 第一项为拍照，其余为本地图片
		if(position==0){
			Intent intent = new Intent(GetImageActivity.this,PhotographActivity.class);
			startActivity(intent);
		}else{
			Intent intent = new Intent(GetImageActivity.this,PicActivity.class);
			// Grid positions are one ahead of the list because of the camera entry, so position 3
			// opens photoList.get(2).
			intent.putExtra("filePath", photoList.get(position-1).getPath_absolute());
			startActivity(intent);
		}
	}
}
