package com.example.module_lzq_lianai.bean;

import java.util.List;

/** One sticker category of the LIANAIBIAOQING feed: its title and its images. */
public class Lianai_bean {
    private String title;
    private List<ImagesBean> images;

    public String getTitle() {
        return title;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public static class ImagesBean {
        private String oss_img;

        public String getOss_img() {
            return oss_img;
        }
    }
}
