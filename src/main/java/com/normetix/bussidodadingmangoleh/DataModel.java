package com.normetix.bussidodadingmangoleh;

/**
 * One mod of the list, filled by MainActivity.inputData and shown by DataAdapter.
 */
public class DataModel {

    private String judul;
    private String konten;
    private String nama_livery;
    private String livery;
    private String gambar_livery;
    private String gambar;
    private int viewType;

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    /**
     * The mod file: a path relative to the mod host's base URL, or an absolute URL.
     */
    public String getKonten() {
        return konten;
    }

    public void setKonten(String konten) {
        this.konten = konten;
    }

    public void setNama_livery(String nama_livery) {
        this.nama_livery = nama_livery;
    }

    public void setLivery(String livery) {
        this.livery = livery;
    }

    public void setGambar_livery(String gambar_livery) {
        this.gambar_livery = gambar_livery;
    }

    /**
     * URL of the mod's picture.
     */
    public String getGambar() {
        return gambar;
    }

    public void setGambar(String gambar) {
        this.gambar = gambar;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
