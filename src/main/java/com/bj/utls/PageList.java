/*
 * A list holding one page of rows along with its paging data: the current page, page size, total
 * rows, page count, and a window of page numbers to show around the current page. Constructors
 * that take page arguments call initialize, which clamps the inputs, derives pageCount and then
 * recomputes start, end, header and footer through setPageBarcodeLength. The plain setters
 * recompute nothing, so after changing page data call initialize or setPageBarcodeLength.
 */
package com.bj.utls;

import java.util.ArrayList;
import java.util.Collection;

public class PageList extends ArrayList {

	/**
	 * Constructors without page arguments skip initialize, so pageCount, start and end stay 0.
	 */
	public PageList() {
		super();
	}

	public PageList(Collection collection) {
		super(collection);
	}

	public PageList(int capacity) {
		super(capacity);
	}

	/**
	 * Field initializers run before this body, so pageBarcodeLength is already 10 unless a
	 * constructor sets it.
	 */
	public PageList(int page, int pageSize, long totalRowCount) {
		this.currentPage = page;
		this.pageSize = pageSize;
		this.totalRowCount = totalRowCount;
		initialize();
	}

	public PageList(Collection collection, int page, int pageSize,
			long totalRowCount) {
		super(collection);
		this.currentPage = page;
		this.pageSize = pageSize;
		this.totalRowCount = totalRowCount;
		initialize();
	}

	public PageList(Collection collection, int page, int pageSize,
			long totalRowCount, int pageBarcodeLength) {
		super(collection);
		this.pageBarcodeLength = pageBarcodeLength;
		this.currentPage = page;
		this.pageSize = pageSize;
		this.totalRowCount = totalRowCount;
		initialize();
	}

	public void initialize() {
		if (currentPage < 1) {
			currentPage = 1;
		}
		if (pageSize < 1) {
			pageSize = 1;
		}
		if (totalRowCount < 1) {
			currentPage = 1;
			pageCount = 1;
		} else {
			// Ceiling division: 25 rows with pageSize 10 give (25+9)/10 = 3 pages. currentPage is
			// not clamped to this count.
			int _pageCount = (int) ((totalRowCount + pageSize - 1) / pageSize);
			setPageCount(_pageCount);
		}
		// 計算出首尾頁類

		setPageBarcodeLength(pageBarcodeLength);

	}

	// Get
	public int getNextPage() {

		// Stays on the last page instead of going past it.
		if (currentPage >= pageCount) {
			return pageCount;
		} else {
			return currentPage + 1;
		}

	}

	public int getPreviousPage() {

		if (currentPage <= 1) {
			return 1;
		} else {
			return currentPage - 1;
		}
	}

	/**
	 * page below 1 returns 1 without dividing. Otherwise pageSize must not be 0, and a total of 0
	 * counts as one page, as in initialize, so the result is 1.
	 */
	public static int validate(int page, int pageSize, long total) {

		if (page < 1) {
			page = 1;
		} else {
			// Example: page 5, pageSize 10, total 25 gives 3 pages, so 3 is returned.
			int _pageCount = Math.max(1, (int) ((total + pageSize - 1) / pageSize));
			if (page > _pageCount) {
				page = _pageCount;
			}
		}
		return page;
	}

	public void setPageBarcodeLength(int pageBarcodeLength) {
		this.pageBarcodeLength = pageBarcodeLength;
		int cpos = getCurrentPage(); // 目前頁
		int total = getPageCount(); // 總頁數
		int len = this.pageBarcodeLength / 2; // 可顯示具體頁碼的長度的半數

		// Example with length 10 and total 20. Current page 7 gives len 5, start 2 and end 12,
		// with both header and footer true. Current page 2 gives start -3, which is raised to 1,
		// and end 11. With a total of 5, end is clipped to 5 and start to 1, so both header and
		// footer are false.
		int start = cpos - len; // 以目前頁碼產生首頁
		int end = cpos + (this.pageBarcodeLength - len); // 以目前頁碼產生尾頁
		if (start <= 1) { // 判斷首頁是否小於等於1
			start = 1; // 小於: 首頁為1
			end = this.pageBarcodeLength + 1;

			if (end >= total)
				end = total;

		}
		if (end >= total) { // 判斷尾頁是否大於等於全部頁數
			start = total - this.pageBarcodeLength;
			end = total; // 大於:尾頁為總頁數
			if (start < 1)
				start = 1;
		}
		// header means pages exist before start, and footer means pages exist after end.
		header = start > 1;
		footer = end < total;
		this.start = start;
		this.end = end;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPagesize(int pagesize) {
		this.pageSize = pagesize;
	}

	public void setTotalRowCount(long totalRowCount) {
		this.totalRowCount = totalRowCount;
	}

	public long getTotalRowCount() {
		return totalRowCount;
	}

	public boolean getHeader() {
		return header;
	}

	public void setHeader(boolean header) {
		this.header = header;
	}

	public boolean getFooter() {
		return footer;
	}

	public void setFooter(boolean footer) {
		this.footer = footer;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getEnd() {
		return end;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public int pageBarcodeLength = 10; // 設定顯示頁碼的長度
	public int start = 0; // 起始頁碼
	public int end = 0; // 結束頁碼
	public boolean header = true; // 頭頁
	public boolean footer = true; // 尾頁
	public int pageCount = 0; // 總頁數
	public int currentPage = 0; // 目前頁
	public long totalRowCount = 0; // 總筆數
	public int pageSize = 0; // 每頁顯示筆數
}
